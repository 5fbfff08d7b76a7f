// Stand-in for the GSYVideoPlayer library: a player view that holds the URL, title and play state; nothing decodes or draws video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    private final TextView label;
    private String url;
    private String title;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap plays or pauses, like the player's start button.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) onVideoPause();
                else startPlayLogic();
            }
        });
        show();
    }

    /** Sets the media; returns false for an empty URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) return false;
        this.url = url;
        this.title = title;
        state = CURRENT_STATE_NORMAL;
        show();
        return true;
    }

    /** Plays (and becomes the manager's current player, pausing any other). */
    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.setCurrent(this);
        state = CURRENT_STATE_PLAYING;
        show();
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) state = CURRENT_STATE_PAUSE;
        show();
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) state = CURRENT_STATE_PLAYING;
        show();
    }

    /** Back to the initial state, the media kept. */
    public void release() {
        GSYVideoManager.forget(this);
        state = CURRENT_STATE_NORMAL;
        show();
    }

    public boolean isPlaying() {
        return state == CURRENT_STATE_PLAYING;
    }

    private void show() {
        String s = state == CURRENT_STATE_PLAYING ? "播放中" : state == CURRENT_STATE_PAUSE ? "已暂停" : "▶";
        label.setText(s + (title == null ? "" : "  " + title) + "\n（无视频解码，只记录播放状态）");
    }
}
