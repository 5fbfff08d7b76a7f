/*
 * Write-only holder for a login request: a device id, an openid and an access token, each stored
 * exactly as its setter receives it.
 */
package com.seltazo.danque.params;

/** Body of auth/login/weixin_self. */
public class LoginWxParams {
    private String dqDeviceId;
    private String openid;
    private String accessToken;

    public void setDqDeviceId(String dqDeviceId) {
        this.dqDeviceId = dqDeviceId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
