// Stand-in for the DKVideoPlayer library: a player view that holds the URL and play state and counts play time;
// nothing decodes the media, so its duration is unknown (0).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays nothing. start, pause and release only move the state between idle, preparing, playing,
 * paused and error, telling every listener. The position is the real time counted while playing
 * plus the start value. A ProgressManager, if set, gives that value on a fresh start and receives
 * the position on pause and release.
 */
public class VideoView extends FrameLayout {
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private final TextView label;
    private ProgressManager progressManager;
    private String url;
    private boolean looping;
    private int scaleType = SCREEN_SCALE_DEFAULT;
    private int state = STATE_IDLE;
    private long position;
    private long playingSince;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
        position = 0;
        show();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScreenScaleType(int type) {
        scaleType = type;
    }

    public void setProgressManager(ProgressManager pm) {
        progressManager = pm;
    }

    public void addOnStateChangeListener(OnStateChangeListener l) {
        listeners.add(l);
    }

    /** Plays from the saved position; without a URL it goes to the error state. */
    public void start() {
        if (state == STATE_PLAYING) return;
        if (url == null || url.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        if (state != STATE_PAUSED) {
            setState(STATE_PREPARING);
            position = progressManager == null ? 0 : progressManager.getSavedProgress(url);
        }
        playingSince = SystemClock.elapsedRealtime();
        setState(STATE_PLAYING);
    }

    public void pause() {
        if (state != STATE_PLAYING) return;
        position = getCurrentPosition();
        if (progressManager != null) progressManager.saveProgress(url, position);
        setState(STATE_PAUSED);
    }

    /** Stops and goes back to idle; the position is saved. */
    public void release() {
        if (state == STATE_IDLE) return;
        position = getCurrentPosition();
        if (progressManager != null && url != null) progressManager.saveProgress(url, position);
        position = 0;
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** Unknown: nothing reads the media here. */
    public long getDuration() {
        return 0;
    }

    /** Milliseconds played so far. */
    public long getCurrentPosition() {
        return state == STATE_PLAYING ? position + SystemClock.elapsedRealtime() - playingSince : position;
    }

    private void setState(int s) {
        state = s;
        show();
        // Listeners only ever get onPlayStateChanged; onPlayerStateChanged is never called in this
        // stub.
        for (OnStateChangeListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(s);
    }

    private void show() {
        String s = state == STATE_PLAYING ? "播放中" : state == STATE_PAUSED ? "已暂停" : state == STATE_ERROR ? "无法播放：没有视频地址" : "";
        label.setText(s + (url == null ? "" : "\n" + url) + "\n（无视频解码" + (looping ? "，循环" : "") + "，缩放 " + scaleType + "）");
    }
}
