package com.seltazo.danque.managers;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.beans.Member;

/** The logged-in member, saved as JSON under SPUtil MEMBER/MEMBER_KEY at login. */
public class MemberManager {

    /** The saved member; an empty Member (no id, no token) when nobody is logged in. */
    public static Member getMember(Context context) {
        String json = SPUtil.getString(context, "MEMBER", "MEMBER_KEY", "");
        Member member = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Member.class);
        return member == null ? new Member() : member;
    }
}
