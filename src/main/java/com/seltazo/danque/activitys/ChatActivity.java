/*
 * Hosts a one-to-one chat screen built on the Tencent IM UI kit's ChatLayout. onBaseCreate reads
 * the ChatInfo passed under the "CHAT_INFO" extra and marks that C2C conversation as read. It then
 * styles the message list and wires its two taps: a long press opens a pop-up menu, and an avatar
 * tap opens FriendInfoActivity for the sender. initTitle also reads chatInfo, so it needs
 * onBaseCreate to have run first. Leaving by the back arrow or the back key reports RESULT_OK,
 * pausing stops voice playback, and destruction calls exitChat on the layout.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.im.IMConversationHelper;
import com.seltazo.danque.net.Api;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;

    private ChatInfo chatInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Fetches the signed-in user's own profile asynchronously only to log it at error level;
        // failures are ignored, and nothing on screen depends on the result.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                LogUtils.e(timUserProfile.toString());
            }
        });
        // The starting Intent must carry a ChatInfo under "CHAT_INFO"; the conversation ID below
        // and the title text in initTitle are both read from it.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("CHAT_INFO");
        //将指定会话的消息置为已读
        IMConversationHelper helper = new IMConversationHelper(chatInfo.getId(), TIMConversationType.C2C);
        helper.setReadMsgs();
        chat_layout.initDefault();
        chat_layout.setChatInfo(chatInfo);
        // Message-list styling: avatar corner radius 5 and a white background taken from
        // resources.
        chat_layout.getMessageLayout().setAvatarRadius(5);
        chat_layout.getMessageLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chat_layout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int i, MessageInfo messageInfo) {
                // Opens the item's pop-up menu at the reported position minus one, passing the
                // message and anchor view through unchanged.
                ChatActivity.this.chat_layout.getMessageLayout().showItemPopMenu(i - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int i, MessageInfo messageInfo) {
                // Only messages backed by an IM message have a sender, so other taps are ignored.
                // The sender ID is stored in the Member's phone field, and that is the value
                // FriendInfoActivity receives under "MEMBER".
                if (messageInfo != null && messageInfo.getTIMMessage() != null) {
                    Member member = new Member();
                    member.setPhone(messageInfo.getTIMMessage().getSender());
                    Intent intent = new Intent(ChatActivity.this, FriendInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("MEMBER", member);
                    ChatActivity.this.startActivity(intent);
                }
            }
        });
        //设置气泡背景
        MessageLayout messageLayout = chat_layout.getMessageLayout();
        // Outgoing (right) and incoming (left) messages get different bubble drawables.
        messageLayout.setRightBubble(ContextCompat.getDrawable(this, R.drawable.chat_maincolor));
        messageLayout.setLeftBubble(ContextCompat.getDrawable(this, R.drawable.chat_mainbg));
        // Removes the send-file action from the input panel.
        chat_layout.getInputLayout().disableSendFileAction(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, the message adapter is told to redraw all rows after 500 ms. The
        // Handler is created on the main thread, so the redraw runs there.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chat_layout.getMessageLayout().getmAdapter().notifyDataSetChanged();
            }
        },500);
    }

    @Override
    public View getTitleView() {
        return chat_layout.getTitleBar();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title bar belongs to the chat layout. It gets a back icon on the left, a hidden
        // right group, and the chat name as the left title in 18sp on white.
        chat_layout.getTitleBar().setLeftIcon(R.drawable.shouye_back);
        chat_layout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        chat_layout.getTitleBar().getLeftTitle().setText(chatInfo.getChatName());
        chat_layout.getTitleBar().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chat_layout.getTitleBar().getLeftTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        chat_layout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow and the system back key (below) both return RESULT_OK to the
                // caller before closing.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        //页面不可见时，停止语音播放
        AudioPlayer.getInstance().stopPlayRecord();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        //用于在页面销毁时，释放相关资源
        if (chat_layout != null) {
            chat_layout.exitChat();
        }
        super.onDestroy();
    }
}
