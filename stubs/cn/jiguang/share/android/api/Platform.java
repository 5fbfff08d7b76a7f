// Stand-in for the JiGuang JShare SDK: a share platform. No platform's client is installed here.
package cn.jiguang.share.android.api;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 3;
    public static final int SHARE_MUSIC = 4;
    public static final int SHARE_VIDEO = 5;
    public static final int SHARE_APPS = 6;
    public static final int SHARE_FILE = 7;
    public static final int SHARE_EMOJI = 8;
    public static final int SHARE_MINI_PROGRAM = 9;

    public abstract String getName();

    /** Whether the platform's app is installed: never, here. */
    public boolean isClientValid() {
        return false;
    }
}
