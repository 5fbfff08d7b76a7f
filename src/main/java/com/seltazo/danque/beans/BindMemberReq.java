/*
 * Serializable, so it can be carried between screens, for example as an Intent extra. headimgurl,
 * name and type have setters but no getters. token has a getter but no setter in this class.
 */
package com.seltazo.danque.beans;

import java.io.Serializable;

/** Third-party sign-in result handed between screens. */
public class BindMemberReq implements Serializable {
    private String headimgurl;
    private String name;
    private String openid;
    private String token;
    private String type;

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
