/*
 * Serializable record of an id, name, phone, token, user_sig, avatar and signature, all Strings,
 * so the whole object serializes without extra work. Only name and phone have setters; the rest,
 * including token, keep what was filled in at load.
 */
package com.seltazo.danque.beans;

import java.io.Serializable;

/** Signed-in user (login, bindPhone). */
public class Member implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String token;
    private String user_sig;
    private String avatar;
    private String signature;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }
}
