package com.seltazo.danque.im.beans;

import com.seltazo.danque.beans.Member;
import com.tencent.imsdk.TIMMessage;

/** One row of the conversation list: the last message, the unread count and the peer's member. */
public class ImSession {
    private TIMMessage timMessage;
    private long unreadNum;
    private Member member;

    public ImSession(TIMMessage timMessage, long unreadNum) {
        this.timMessage = timMessage;
        this.unreadNum = unreadNum;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public long getUnreadNum() {
        return unreadNum;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
