/*
 * Collects the logged-in user's IM conversations into ImSession rows and hands them to the
 * listener in one call once each row has a Member. Peers are resolved through a member map shared
 * by all instances or through one friendInfo request each, and a peer that can't be resolved gets
 * a Member built from its IM id. A countdown of unresolved rows decides when to report, so the
 * list goes out only after the last lookup, whatever order the replies come back in.
 */
package com.seltazo.danque.im;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.App;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.im.beans.ImSession;
import com.seltazo.danque.net.Api;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Builds the conversation list: each conversation with messages, its unread count and its peer's member. */
public class IMSessionHelper {
    /**
     * Static, so lookups made by one helper serve every other; every read and write is done under
     * its own lock.
     */
    private static final Map<String, Member> MEMBERS = new HashMap<>();
    /**
     * Even when false, fresh results are still written to MEMBERS; only reading from it is
     * skipped.
     */
    private boolean queryCache = true;
    private ISessionListener iSessionListener;

    public interface ISessionListener {
        void onSessionList(List<ImSession> sessions);
    }

    /** false: look every peer up on the server again; true: reuse members already looked up. */
    public void setQueryCache(boolean queryCache) {
        this.queryCache = queryCache;
    }

    public void setiSessionListener(ISessionListener iSessionListener) {
        this.iSessionListener = iSessionListener;
    }

    /** Reads the logged-in user's conversations, newest first, and reports them once every peer is known. */
    public void getConversation() {
        final List<ImSession> sessions = new ArrayList<>();
        final List<String> peers = new ArrayList<>();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            // Conversations with no last message are left out, so they get no row and no lookup.
            if (c.getLastMsg() != null) {
                sessions.add(new ImSession(c.getLastMsg(), c.getUnreadMessageNum()));
                // sessions and peers grow together, so index i in one matches index i in the
                // other.
                peers.add(c.getPeer());
            }
        }
        // One-element array so the anonymous callbacks can count down; it holds the number of rows
        // still waiting for a Member.
        final int[] left = {sessions.size()};
        // With no rows, the listener is still told, with an empty list.
        if (left[0] == 0) {
            report(sessions);
            return;
        }
        Api api = new Api(App.getInstance());
        for (int i = 0; i < sessions.size(); i++) {
            final ImSession session = sessions.get(i);
            final String peer = peers.get(i);
            Member known;
            synchronized (MEMBERS) {
                known = queryCache ? MEMBERS.get(peer) : null;
            }
            // A cached member counts down at once; if every peer is cached, the report happens
            // inside this loop.
            if (known != null) {
                session.setMember(known);
                if (--left[0] == 0) report(sessions);
                continue;
            }
            api.friendInfo(peer, new IBaseRequestImp<Member>() {
                @Override
                public void onRequestSuccess(Member member) {
                    // A null member is not cached, so the next call asks the server for that peer
                    // again.
                    if (member == null) {
                        member = unknown(peer);
                    } else {
                        synchronized (MEMBERS) {
                            MEMBERS.put(peer, member);
                        }
                    }
                    session.setMember(member);
                    // Each row counts down exactly once, on a cache hit, success or error. E.g. 3
                    // rows with 1 cached: the loop takes it from 3 to 2, the two replies take it
                    // to 1 and 0, and only the last one reports.
                    if (--left[0] == 0) report(sessions);
                }

                @Override
                public void onRequestError(int code, String msg) {
                    // A failed lookup is not cached either, so it is retried on the next call.
                    session.setMember(unknown(peer));
                    if (--left[0] == 0) report(sessions);
                }
            });
        }
    }

    // A peer the server does not know is shown by its IM id.
    private static Member unknown(String peer) {
        Member m = new Member();
        m.setPhone(peer);
        m.setName(peer);
        return m;
    }

    private void report(List<ImSession> sessions) {
        // With no listener set, the finished list is dropped.
        if (iSessionListener != null) {
            iSessionListener.onSessionList(sessions);
        }
    }
}
