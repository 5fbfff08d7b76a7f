// Small working replacement for the Tencent IM SDK (in-process message store): login, conversations, sending and receiving.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every user's conversations live in this process. A message from A to B is stored as sent in A's
 * conversation with B and as unread in B's conversation with A; listeners hear of it when B is the
 * logged-in user. {@link #deliver} is how another side sends to a user.
 */
public class TIMManager {
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMS = 6017;
    static final Object LOCK = new Object();
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, Map<String, TIMConversation>> store = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private long nextId = 1;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Logs identifier in; both the id and the sig must be given. */
    public void login(String identifier, String sig, final TIMCallBack cb) {
        final boolean ok = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(sig);
        if (ok) synchronized (LOCK) {
            loginUser = identifier;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (ok) cb.onSuccess();
                else cb.onError(ERR_INVALID_PARAMS, "user id or user sig is empty");
            }
        });
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    /** The logged-in user's conversations, the most recent message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list;
        synchronized (LOCK) {
            if (loginUser == null) return new ArrayList<>();
            list = new ArrayList<>(conversations(loginUser).values());
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                TIMMessage x = a.getLastMsg(), y = b.getLastMsg();
                long tx = x == null ? -1 : Long.parseLong(x.getMsgId());
                long ty = y == null ? -1 : Long.parseLong(y.getMsgId());
                return Long.compare(ty, tx);
            }
        });
        return list;
    }

    /** The logged-in user's conversation with peer, made when new. Without a login it is detached and cannot send. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            if (loginUser == null) return new TIMConversation(null, type, peer);
            return conversationOf(loginUser, peer);
        }
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            return loginUser != null && conversations(loginUser).remove(peer) != null;
        }
    }

    public void addMessageListener(TIMMessageListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        listeners.remove(l);
    }

    /** Another side (a test, a second account) sends text from one user to another; returns the receiver's copy. */
    public static TIMMessage deliver(String from, String to, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMMessage got;
        synchronized (LOCK) {
            got = INSTANCE.route(from, to, msg);
        }
        INSTANCE.notifyReceived(got);
        return got;
    }

    void send(TIMConversation conv, final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final int code;
        TIMMessage got = null;
        synchronized (LOCK) {
            if (conv.owner == null || !conv.owner.equals(loginUser)) code = ERR_NOT_LOGGED_IN;
            else if (msg == null || msg.getElementCount() == 0 || msg.conversation != null) code = ERR_INVALID_PARAMS;
            else {
                code = 0;
                got = route(loginUser, conv.getPeer(), msg);
            }
        }
        if (got != null) notifyReceived(got);
        if (cb != null) runOnMain(new Runnable() {
            @Override
            public void run() {
                if (code == 0) cb.onSuccess(msg);
                else cb.onError(code, code == ERR_NOT_LOGGED_IN ? "not logged in" : "empty or already sent message");
            }
        });
    }

    // Stores sent in from's conversation and a copy in to's; returns to's copy. Caller holds LOCK.
    private TIMMessage route(String from, String to, TIMMessage sent) {
        long id = nextId++;
        long now = System.currentTimeMillis() / 1000;
        sent.store(id, from, true, now, conversationOf(from, to));
        if (from.equals(to)) return sent;
        TIMMessage got = sent.copyElems();
        got.store(id, from, false, now, conversationOf(to, from));
        return got;
    }

    private void notifyReceived(final TIMMessage got) {
        if (got.isSelf() || !got.getConversation().owner.equals(getLoginUser())) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> one = Collections.singletonList(got);
                for (TIMMessageListener l : listeners) l.onNewMessages(one);
            }
        });
    }

    private Map<String, TIMConversation> conversations(String owner) {
        Map<String, TIMConversation> m = store.get(owner);
        if (m == null) store.put(owner, m = new LinkedHashMap<>());
        return m;
    }

    private TIMConversation conversationOf(String owner, String peer) {
        Map<String, TIMConversation> m = conversations(owner);
        TIMConversation c = m.get(peer);
        if (c == null) m.put(peer, c = new TIMConversation(owner, TIMConversationType.C2C, peer));
        return c;
    }

    /** Callbacks run on the main thread, at once when already there. */
    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
