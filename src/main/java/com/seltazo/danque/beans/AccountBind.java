/*
 * Read-only holder of the phone number and two int binding flags, isBindingQq and isBindingWx.
 * Both flags default to 0 until set.
 */
package com.seltazo.danque.beans;

/** Account binding state from my/setting. */
public class AccountBind {
    private int isBindingQq;
    private int isBindingWx;
    private String phone;

    public int getIsBindingQq() {
        return isBindingQq;
    }

    public int getIsBindingWx() {
        return isBindingWx;
    }

    public String getPhone() {
        return phone;
    }
}
