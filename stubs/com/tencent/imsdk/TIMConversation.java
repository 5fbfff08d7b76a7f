// Small working replacement for the Tencent IM SDK (in-process message store): one user's conversation with a peer.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> msgs = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Received messages not yet marked read. */
    public long getUnreadMessageNum() {
        synchronized (TIMManager.LOCK) {
            long n = 0;
            for (TIMMessage m : msgs) if (!m.isSelf() && !m.isRead()) n++;
            return n;
        }
    }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.LOCK) {
            return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
        }
    }

    /** Marks every message up to lastRead (all when null) as read. */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack cb) {
        synchronized (TIMManager.LOCK) {
            int end = lastRead == null ? msgs.size() - 1 : msgs.indexOf(lastRead);
            for (int i = 0; i <= end; i++) msgs.get(i).markRead();
        }
        if (cb != null) TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> out = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            int end = lastMsg == null ? msgs.size() : msgs.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(msgs.get(i));
        }
        TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(out);
            }
        });
    }

    /** Sends msg from the logged-in user to the peer; the peer's side of the store receives a copy. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(this, msg, cb);
    }
}
