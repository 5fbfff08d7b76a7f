/*
 * Read-only sign-in outcome: a message and a success flag, with no setters.
 */
package com.seltazo.danque.beans;

/** Sign-in result. */
public class QiandaoResultBean {
    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
