// Stand-in for the JiGuang JShare SDK: lists the bundled platforms; every share reports "not installed" through the listener.
package cn.jiguang.share.android.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {
    /** Error code for "the platform's client is not installed". */
    public static final int ERR_NOT_INSTALLED = 40009;

    /** Names of the platforms this build carries. */
    public static List<String> getPlatformList() {
        return new ArrayList<>(Arrays.asList(Wechat.Name, WechatMoments.Name));
    }

    public static void share(final String name, ShareParams params, PlatActionListener l) {
        Platform p = Wechat.Name.equals(name) ? new Wechat() : WechatMoments.Name.equals(name) ? new WechatMoments()
                : new Platform() {
                    @Override
                    public String getName() {
                        return name;
                    }
                };
        if (l != null && !p.isClientValid())
            l.onError(p, Platform.ACTION_SHARE, ERR_NOT_INSTALLED,
                    new Throwable(name + " is not installed, cannot share type " + params.getShareType()));
    }
}
