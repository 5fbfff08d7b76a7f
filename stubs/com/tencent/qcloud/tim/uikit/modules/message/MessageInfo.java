// Small working replacement for the Tencent IM TUIKit: one row of the chat view, over a stored message.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    private final TIMMessage msg;

    public MessageInfo(TIMMessage msg) {
        this.msg = msg;
    }

    public TIMMessage getTIMMessage() {
        return msg;
    }

    /** The message's text parts joined. */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++)
            if (msg.getElement(i) instanceof TIMTextElem) sb.append(((TIMTextElem) msg.getElement(i)).getText());
        return sb.toString();
    }
}
