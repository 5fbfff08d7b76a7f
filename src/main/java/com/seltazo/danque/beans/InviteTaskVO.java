/*
 * Read-only holder of three strings: inviteDesc, inviteRule and qrCode. Nothing in the class
 * changes them.
 */
package com.seltazo.danque.beans;

/** Invitation task. */
public class InviteTaskVO {
    private String inviteDesc;
    private String inviteRule;
    private String qrCode;

    public String getInviteDesc() {
        return inviteDesc;
    }

    public String getInviteRule() {
        return inviteRule;
    }

    public String getQrCode() {
        return qrCode;
    }
}
