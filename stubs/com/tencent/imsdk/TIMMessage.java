// Small working replacement for the Tencent IM SDK (in-process message store): one message and its read state.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private long msgId;
    private String sender;
    private boolean self;
    private boolean read;
    private long timestamp;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) return TIMManager.ERR_INVALID_PARAMS;
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    /** Id of the user who sent it; set once it is stored. */
    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        synchronized (TIMManager.LOCK) {
            return read;
        }
    }

    /** Seconds since the epoch at which it was stored. */
    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return String.valueOf(msgId);
    }

    /** The conversation that holds it, null before it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** Deletes it from its conversation. */
    public boolean remove() {
        synchronized (TIMManager.LOCK) {
            return conversation != null && conversation.msgs.remove(this);
        }
    }

    // Stores it in conv; the caller holds TIMManager.LOCK.
    void store(long id, String from, boolean mine, long time, TIMConversation conv) {
        msgId = id;
        sender = from;
        self = mine;
        read = mine;
        timestamp = time;
        conversation = conv;
        conv.msgs.add(this);
    }

    void markRead() {
        read = true;
    }

    TIMMessage copyElems() {
        TIMMessage m = new TIMMessage();
        m.elems.addAll(elems);
        return m;
    }
}
