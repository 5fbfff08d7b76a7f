package com.seltazo.danque.im;

import com.seltazo.danque.im.events.MessageEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/** One conversation of the logged-in user with a peer. */
public class IMConversationHelper {
    private final TIMConversation conversation;

    public IMConversationHelper(String peer, TIMConversationType type) {
        conversation = TIMManager.getInstance().getConversation(type, peer);
    }

    /** Marks all its messages read, then tells MessageEvent's observers (arg null) to redraw. */
    public void setReadMsgs() {
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
    }
}
