/*
 * Immutable holder of one int message, built only via getInstance.
 */
package com.seltazo.danque.utils;

public class MessageWrap {
    public final int message;

    public static MessageWrap getInstance(int message){
        return new MessageWrap(message);
    }

    private MessageWrap(int msg){
        this.message = msg;
    }
}
