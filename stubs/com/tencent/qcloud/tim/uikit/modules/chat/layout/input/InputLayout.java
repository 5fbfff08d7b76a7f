// Small working replacement for the Tencent IM TUIKit: the chat input bar (text field and send button; text only).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    /** Receives the text the user sends. */
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText input;
    private MessageHandler handler;
    private boolean sendFileDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("输入消息");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() == 0 || handler == null) return;
                handler.sendMessage(text);
                input.setText("");
            }
        });
        addView(send);
    }

    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    /** This bar offers no file action; the choice is kept for whoever asks. */
    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }
}
