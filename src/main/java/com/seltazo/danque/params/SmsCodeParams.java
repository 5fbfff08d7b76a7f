/*
 * Write-only holder for a code request: a device id, a phone number and an openid field whose
 * snake_case name differs from its camelCase neighbours.
 */
package com.seltazo.danque.params;

/** Body of auth/login/send_msg_code. */
public class SmsCodeParams {
    private String dqDeviceId;
    private String phone;
    private String qq_openid;

    public void setDqDeviceId(String dqDeviceId) {
        this.dqDeviceId = dqDeviceId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }
}
