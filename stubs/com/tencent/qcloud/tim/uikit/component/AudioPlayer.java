// Small working replacement for the Tencent IM TUIKit: voice playback. The store carries text only, so no recording is ever started.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops and frees the player of a recording, if one plays. */
    public void stopPlayRecord() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
