// Stand-in for the GSYVideoPlayer library: tracks the one player that plays and pauses, resumes or releases it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    /** Makes p the playing one; the previous one is released. */
    public static void setCurrent(StandardGSYVideoPlayer p) {
        StandardGSYVideoPlayer old = current;
        current = p;
        if (old != null && old != p) old.release();
    }

    /** Called by a player that is released. */
    public static void forget(StandardGSYVideoPlayer p) {
        if (current == p) current = null;
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
    }

    public static void onPause() {
        if (current != null) current.onVideoPause();
    }

    public static void onResume() {
        if (current != null) current.onVideoResume();
    }

    /** Leaves full-window playing if on; the stand-in never goes full window, so there is nothing to leave. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
