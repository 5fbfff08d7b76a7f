package com.seltazo.danque.im.events;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Tells its observers of each message the logged-in user receives (arg = the TIMMessage), and of
 * read marks (arg = null).
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    private static MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            onNewMessage(msg);
        }
        return false;
    }

    /** Hands one message (or null after a read mark) to the observers. */
    public void onNewMessage(TIMMessage msg) {
        setChanged();
        notifyObservers(msg);
    }
}
