/*
 * Write-only holder for seven string fields of a login request: access token, code, expiry, device
 * id, openid, refresh token and state.
 */
package com.seltazo.danque.params;

/** Body of auth/login/qq. */
public class QQParams {
    private String accessToken;
    private String code;
    /**
     * Kept as a String, so the expiry is passed on in whatever form the caller gives, without
     * parsing.
     */
    private String expiresIn;
    private String hkylDeviceId;
    private String openid;
    private String refreshToken;
    private String state;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setHkylDeviceId(String hkylDeviceId) {
        this.hkylDeviceId = hkylDeviceId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setState(String state) {
        this.state = state;
    }
}
