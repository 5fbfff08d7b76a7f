package com.seltazo.danque.chatkeyboard.keyboard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.views.BackEdit;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.chatkeyboard.emotionkeyboardview.EmojiIndicatorView;
import com.seltazo.danque.chatkeyboard.utils.GlobalOnItemClickManagerUtils;


import butterknife.ButterKnife;

/**
 * Chat keyboard: a text box (or a hold-to-talk bar), an emoji pager and a media panel. Text to send
 * and the voice/media entries go to the host through IChatBoardListener.
 */
public class P2PChatBoardView extends LinearLayout {

    ImageView iv_emj;
    BackEdit et_content;
    LinearLayout layout_emjAndMedia;
    ViewPager vp_complate_emotion_layout;
    EmojiIndicatorView ll_point_group;
    LinearLayout layout_media;
    LinearLayout layout_emj;
    ImageView iv_voice;
    View layout_video;
    RoundCornerTextView tv_recorde;
    TextView tv_send;
    ImageView iv_openMedia;
    LinearLayout layout_chat;

    private IChatBoardListener listener;

    /** What the host does with the board's input. */
    public interface IChatBoardListener {
        /** The typed text, emoji keys included. */
        void onSend(String text);

        /** Voice recording (tv_recorde) or a media entry (layout_*), by its view. */
        void onAction(View view);
    }

    public P2PChatBoardView(Context context) {
        this(context, null);
    }

    public P2PChatBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_p2p_chat_board, this);
        ButterKnife.bind(this);
        initEmoji();
    }

    public void setListener(IChatBoardListener listener) {
        this.listener = listener;
    }

    /** Emoji pages of 20 plus a delete key; a tap writes into et_content. */
    private void initEmoji() {
        ll_point_group.bindEmojiPager(vp_complate_emotion_layout);
    }

    // Shows the panel with the given part (emoji or media), or closes it when that part is open.
    private void togglePanel(View part) {
        boolean open = layout_emjAndMedia.getVisibility() == VISIBLE && part.getVisibility() == VISIBLE;
        layout_emj.setVisibility(part == layout_emj ? VISIBLE : GONE);
        layout_media.setVisibility(part == layout_media ? VISIBLE : GONE);
        layout_emjAndMedia.setVisibility(open ? GONE : VISIBLE);
    }

    // Switches between typing and the hold-to-talk bar.
    private void setVoiceMode(boolean voice) {
        et_content.setVisibility(voice ? GONE : VISIBLE);
        tv_recorde.setVisibility(voice ? VISIBLE : GONE);
    }

    public void onChatsClick(View view) {
        switch (view.getId()) {
            case R.id.iv_emj:
                setVoiceMode(false);
                GlobalOnItemClickManagerUtils.getInstance(getContext()).attachToEditText(et_content);
                togglePanel(layout_emj);
                break;
            case R.id.iv_openMedia:
                togglePanel(layout_media);
                break;
            case R.id.iv_voice:
                layout_emjAndMedia.setVisibility(GONE);
                setVoiceMode(tv_recorde.getVisibility() != VISIBLE);
                break;
            case R.id.tv_recorde:
                if (listener != null) listener.onAction(view);
                break;
            case R.id.tv_send:
                String text = et_content.getText().toString().trim();
                if (text.length() == 0 || listener == null) return;
                listener.onSend(text);
                et_content.setText("");
                break;
        }
    }

    public void onMediaClick(View view) {
        layout_emjAndMedia.setVisibility(GONE);
        if (listener != null) listener.onAction(view);
    }
}
