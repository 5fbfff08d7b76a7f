/*
 * Builds WeChat messages and hands them to the API created and registered in the constructor. A
 * message is either a web page with title, description and optional thumbnail, or a bitmap image.
 * Both paths first check that WeChat is installed, showing a toast if not. Both end in send, which
 * maps scene 1 to the timeline and any other value to a chat session.
 */
package com.seltazo.danque.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares to WeChat through its SDK; scene 0 = a chat, 1 = Moments. */
public class ShareBySDK {
    /**
     * Thumbnail edge in pixels, used by both paths.
     */
    private static final int THUMB = 120;
    private final Context context;
    private final IWXAPI wxapi;

    public ShareBySDK(Context context) {
        this.context = context;
        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        wxapi.registerApp("YOUR_WX_APP_ID");
    }

    /** Shares the bean's link as a web page with its title, text and (loaded in the background) image. */
    public void shareUrlByWX(final ShareBean bean, final int scene) {
        if (!installed()) {
            return;
        }
        // The message is built on a pool thread because the blocking Glide get() must not run on
        // the main thread, so sendReq is also called from that thread.
        ThreadPoolUtil.submit(() -> {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = bean.getLink();
            WXMediaMessage msg = new WXMediaMessage(page);
            msg.title = bean.getTitle();
            msg.description = bean.getContent();
            if (!TextUtils.isEmpty(bean.getImage())) {
                try {
                    // Blocks until Glide delivers a bitmap requested at 120x120. Any failure is
                    // printed, and the page is then sent without a thumbnail.
                    msg.setThumbImage(Glide.with(context.getApplicationContext()).asBitmap().load(bean.getImage()).submit(THUMB, THUMB).get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            send(msg, "webpage", scene);
        });
    }

    /** Shares a picture. */
    public void shareImg(Bitmap bitmap, int scene) {
        // A null bitmap shows a short toast and sends nothing.
        if (bitmap == null) {
            ToastUtil.showShort(context, "图片加载失败");
            return;
        }
        if (!installed()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Scaled to exactly 120x120 whatever the aspect ratio, so a non-square image is stretched
        // in the thumbnail.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB, THUMB, true));
        send(msg, "img", scene);
    }

    private boolean installed() {
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您未安装微信");
            return false;
        }
        return true;
    }

    private void send(WXMediaMessage msg, String kind, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind prefix plus the current time in milliseconds gives each request its own
        // transaction string, e.g. "img" followed by the timestamp.
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 or any other value goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }
}
