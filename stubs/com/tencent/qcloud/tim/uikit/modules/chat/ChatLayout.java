// Small working replacement for the Tencent IM TUIKit: a chat view (title bar, messages, input bar) over the in-process store.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * setChatInfo opens the store's conversation for the peer, registers the listener and shows the
 * newest page of 20, while initDefault must run before the input bar can send anything. Pages
 * arrive newest first and are reversed into rows. A full page of 20 counts as "more may exist", so
 * a conversation of exactly 20 messages still reports more. Messages arriving for the open peer
 * are appended and marked read, and exitChat unregisters the listener and marks the whole
 * conversation read.
 */
public class ChatLayout extends LinearLayout {
    private static final int PAGE = 20;
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private TIMConversation conversation;

    // Shows messages that arrive for the open conversation and marks them read.
    private final TIMMessageListener listener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            if (conversation == null) return false;
            for (TIMMessage m : msgs) {
                if (m.getConversation().getPeer().equals(conversation.getPeer())) {
                    messageLayout.getmAdapter().add(new MessageInfo(m));
                    m.getConversation().setReadMessage(m, null);
                }
            }
            return false;
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Wires sending and paging to the store. */
    public void initDefault() {
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(String text) {
                send(text);
            }
        });
        messageLayout.setLoadMoreHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                MessageInfo first = messageLayout.getmAdapter().first();
                if (first != null) load(first.getTIMMessage());
            }
        });
    }

    /** Opens the conversation with info's peer and shows its latest messages. */
    public void setChatInfo(ChatInfo info) {
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        TIMManager.getInstance().addMessageListener(listener);
        load(null);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Stops listening and leaves the conversation read. */
    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(listener);
        if (conversation != null) conversation.setReadMessage(null, null);
        conversation = null;
    }

    // Loads a page older than before (the latest page when null).
    private void load(final TIMMessage before) {
        if (conversation == null) return;
        conversation.getMessage(PAGE, before, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> rows = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) rows.add(new MessageInfo(msgs.get(i)));
                boolean more = msgs.size() == PAGE;
                if (before == null) messageLayout.getmAdapter().setData(rows, more);
                else messageLayout.getmAdapter().addOlder(rows, more);
            }
        });
    }

    private void send(String text) {
        if (conversation == null) return;
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                messageLayout.getmAdapter().add(new MessageInfo(sent));
            }
        });
    }
}
