/*
 * Write-only holder that pairs a phone number with the code to check for it.
 */
package com.seltazo.danque.params;

/** Body of auth/login/verify_msg_code. */
public class SmsCodeVerifyParams {
    private String msgCode;
    private String phone;

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
