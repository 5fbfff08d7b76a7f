package com.seltazo.danque.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Frame around a video player; lists and detail screens reach the player through getGsyvVideo().
 */
public class GsyLayout extends FrameLayout {
    private final StandardGSYVideoPlayer gsyvVideo;

    public GsyLayout(Context context) {
        this(context, null);
    }

    public GsyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gsyvVideo = new StandardGSYVideoPlayer(context);
        addView(gsyvVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Without an exact height the frame takes 16:9 of its width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public StandardGSYVideoPlayer getGsyvVideo() {
        return gsyvVideo;
    }
}
