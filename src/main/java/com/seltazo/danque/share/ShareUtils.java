/*
 * Builds share dialogs and hands the chosen content to the sharing libraries. The static show and
 * showImage methods open a DialogShare whose listener picks a target by item position: positions 0
 * and 1 go to ShareBySDK with scene 0 or 1, and in the detail overload position 2 goes to the
 * Tencent QQ API. The instance path, reached through getInstance, fills a ShareBoard from JShare's
 * platform list. A board click shows a progress dialog and calls share with action 3, and JShare's
 * result callback posts a text to a Handler that toasts it and dismisses the dialog. The static
 * fields api, baseActivity and mShare_url are shared by every caller.
 */
package com.seltazo.danque.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.beans.ShareBean;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.ShareBySDK;
import com.seltazo.danque.views.DialogShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;


public class ShareUtils {
    /**
     * The three default strings feed the content set up in share: the title and text are used by
     * actions 0, 3, 4, 5 and 9, and the URL by actions 1, 3 and 9.
     */
    public static String share_url = "https://www.jiguang.cn";
    public static String share_text = "JShare SDK支持主流社交平台、帮助开发者轻松实现社会化功能！";
    public static String share_title = " 欢迎使用极光社会化组件JShare";

    /**
     * The board listener starts a share only while this holds 9, the value it starts with.
     */
    int mAction = 9;
    private Activity mactivity;
    private ShareBoard mShareBoard;
    private ProgressDialog progressDialog;

    /**
     * Created lazily by the detail show overload on its first call and then reused by later calls.
     */
    public static Api api;

    private ShareUtils(Activity mactivity) {
        this.mactivity = mactivity;
    }

    /**
     * Each call builds a new instance, so the board, the progress dialog and the handler belong to
     * that call and are not shared.
     */
    public static ShareUtils getInstance(final Activity activity) {
        return new ShareUtils(activity);
    }


    /**
     * Only the first dialog item (position 0) reacts. It passes a new ShareBean with url as its
     * link to scene 0.
     */
    public static void show(final Activity activity, final String url) {
        // Only item 0 reacts here, and the ShareBean carries just the link, with no title, content
        // or image.
        final DialogShare share = new DialogShare(activity);
        share.setiClickListener(new IClickListener<String>() {
            @Override
            public void onClick(String s, int position) {
                if (position == 0) {
                    //微信
                    ShareBean shareBean = new ShareBean();
                    shareBean.setLink(url);
                    ShareBySDK bySDK = new ShareBySDK(activity);
                    bySDK.shareUrlByWX(shareBean, 0);
                }


            }
        });
        share.show();
    }

    /**
     * Set through setContext; the QQ success callback sends its broadcast only when this is
     * non-null.
     */
    private static BaseActivity baseActivity;

    public static void setContext(BaseActivity baseActivity) {
        ShareUtils.baseActivity = baseActivity;
    }

    public static void showImage(final Activity activity, final String url) {
        try {
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... voids) {
                    Bitmap bitmap = null;
                    try {
                        // submit(360, 360).get() blocks until Glide has decoded the bitmap, which
                        // is why it runs in doInBackground. On any failure the bitmap stays null
                        // and the dialog still opens with it.
                        bitmap = Glide.with(activity).asBitmap().load(url).submit(360, 360).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }


                @Override
                protected void onPostExecute(final Bitmap bitmap) {
                    // onPostExecute runs on the main thread, so the dialog can be built and shown
                    // here.
                    final DialogShare share = new DialogShare(activity);
                    share.setiClickListener(new IClickListener<String>() {
                        @Override
                        public void onClick(String s, int position) {
                            // The flag is set before the switch, so it is also set for positions
                            // that share nothing.
                            BaseActivity.isSharing = true;
                            ShareBySDK bySDK = new ShareBySDK(activity);
                            switch (position) {
                                case 0:
                                    //微信
                                    bySDK.shareImg(bitmap, 0);
                                    break;
                                case 1:
                                    //朋友圈
                                    bySDK.shareImg(bitmap, 1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    share.show();

                }
            }.execute();
        } catch (Exception e) {
            // This only catches failures while creating or starting the task; errors during the
            // load are caught inside doInBackground.
            e.printStackTrace();
        }

    }


    /**
     * The click listeners read this field at click time, not when their dialog was built, so a
     * click uses the link stored by the most recent call of show.
     */
    private static String mShare_url;


    public static void show(final Activity activity, int type, String userId, final String shareTitle, String title, final String detailId, int fromType, final String contentUrl, final String coverImage) {
        if (api == null) {
            api = new Api(activity);
        }
        // The parameters are appended with "&", so contentUrl is expected to carry a query
        // already. For example, contentUrl "a?x=1", detailId "5", type 2, userId "u", device id
        // "d" and fromType 3 give
        // "a?x=1&infoId=5&type=2&detailId=&userId=u&dqDeviceId=d&reportSource=3".
        mShare_url = contentUrl +
                "&infoId=" + detailId +
                "&type=" + type +
                "&detailId=" +
                "&userId=" + userId +
                "&dqDeviceId=" + SharedPreferencedUtils.getString(activity, "dqDeviceId") + "&reportSource=" + fromType
                ;

        final DialogShare share = new DialogShare(activity);
        share.setiClickListener(new IClickListener<String>() {
            @Override
            public void onClick(String s, int position) {
                BaseActivity.isSharing = true;
                switch (position) {
                    case 0:
                        //微信
                        ShareBean shareBean = new ShareBean();
                        shareBean.setTitle(shareTitle);
                        shareBean.setContent(title);
                        shareBean.setImage(coverImage);
                        shareBean.setLink(mShare_url);
                        ShareBySDK bySDK = new ShareBySDK(activity);
                        bySDK.shareUrlByWX(shareBean, 0);
                        break;
                    case 1:
                        //朋友圈
                        ShareBean shareBean2 = new ShareBean();
                        shareBean2.setTitle(shareTitle);
                        shareBean2.setContent(title);
                        shareBean2.setImage(coverImage);
                        shareBean2.setLink(mShare_url);
                        ShareBySDK bySDK2 = new ShareBySDK(activity);
                        bySDK2.shareUrlByWX(shareBean2, 1);
                        break;
                    case 2://qq
                        // The QQ path builds a Bundle with req_type 1 and the target URL and
                        // shares through Tencent's own API, not through ShareBySDK.
                        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        // The title is cut to its first 30 characters, so a 45-character title
                        // keeps characters 0 to 29. A null or empty title is sent as "".
                        if (!TextUtils.isEmpty(shareTitle))
                            params.putString("title", shareTitle.length() > 30 ? shareTitle.substring(0, 30) : shareTitle);
                        else
                            params.putString("title", "");
                        // The summary is cut to 40 characters, and it is left out of the bundle
                        // entirely when empty.
                        if (!TextUtils.isEmpty(title))
                            params.putString("summary", title.length() > 40 ? title.substring(0, 40) : title);
                        params.putString("targetUrl", mShare_url);
                        params.putString("appName", activity.getString(R.string.app_name));
                        tencent.shareToQQ(activity, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {

                                //分享成功
                                Intent intent = new Intent("ACTION_WX_SHARE");
                                if (baseActivity != null) {
                                    baseActivity.sendLocalBroadCast(intent);
                                }

                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });


                        break;

                    default:
                        break;
                }
            }
        });
        share.show();
    }


    /**
     * A Handler built without a Looper is bound to the thread that creates the instance. JShare
     * results are posted through it, so the toast and the dismiss run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            String obj = (String) msg.obj;
            Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String share_media) {
            if (mAction == 9) {
                // The progress dialog is created once per instance and reused on later clicks; the
                // handler dismisses it when the result arrives.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setTitle("请稍候");
                }
                progressDialog.show();

                // Action 3 is the webpage share built from share_title, share_text and share_url.
                share(share_media, 3);
            }
        }
    };

    public Activity getActivity() {
        return mactivity;
    }

    /**
     * Each outcome sends exactly one message whose obj is the text to toast. The handler casts obj
     * to String, so only strings may be posted.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.e("teset", "error:" + errorCode + ",msg:" + error);
            if (handler != null) {
                Message message = handler.obtainMessage();
                // The toast text combines the throwable's message with the numeric error code.
                message.obj = "分享失败:" + error.getMessage() + "---" + errorCode;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };

    /**
     * The board is filled and wired to the listener only on the first call for this instance;
     * later calls just show it again.
     */
    public void showBroadView() {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            // A null platform list leaves the board empty but still shown.
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String platform : platformList) {
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * WeChat and WeChat Moments get named icon and label resources. Any other platform uses its
     * own name as the label with an empty image name, and every entry gets index 0.
     */
    public static SnsPlatform createSnsPlatform(String platform) {
        String platformName = platform;
        String showWord = platform;
        int index = 0;
        String imageName = "";
        if (platform.equals(Wechat.Name)) {
            imageName = "jiguang_socialize_wechat";
            showWord = "jiguang_socialize_text_weixin_key";
        } else if (platform.equals(WechatMoments.Name)) {
            imageName = "jiguang_socialize_wxcircle";
            showWord = "jiguang_socialize_text_weixin_circle_key";
        }

        return ShareBoard.createSnsPlatform(showWord, platformName, imageName, imageName, index);
    }

    /**
     * The action value selects the content type. Values outside 0 to 9 fall through to default,
     * which is an image share like action 2.
     */
    public void share(String platform, int action) {
        ShareParams shareParams = new ShareParams();

        switch (action) {
            case 0: {
                shareParams.setTitle(share_title);
                shareParams.setText(share_text);
                shareParams.setShareType(Platform.SHARE_TEXT);
            }
            break;

            case 1: {
                shareParams.setUrl(share_url);
                shareParams.setShareType(Platform.SHARE_IMAGE);
                shareParams.setImagePath("");
            }
            break;
            case 2: {

                shareParams.setShareType(Platform.SHARE_IMAGE);
                shareParams.setImageUrl("");

            }
            break;
            case 3: {
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle(share_title);
                shareParams.setText(share_text);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setUrl(share_url);
            }
            break;
            case 4: {

                shareParams.setTitle(share_title);
                shareParams.setText(share_text);
                shareParams.setShareType(Platform.SHARE_MUSIC);
                shareParams.setMusicUrl("");
                shareParams.setUrl("");
                shareParams.setImagePath("");
            }
            break;
            case 5: {

                shareParams.setShareType(Platform.SHARE_VIDEO);
                shareParams.setTitle(share_title);
                shareParams.setText(share_text);
                shareParams.setUrl("share_videourl");
                shareParams.setImagePath("");
            }
            break;
            case 6: {
                shareParams.setShareType(Platform.SHARE_FILE);
                shareParams.setImagePath("");
                shareParams.setFilePath("");
            }
            break;
            case 7: {
                shareParams.setShareType(Platform.SHARE_EMOJI);
                shareParams.setImagePath("");
            }
            break;
            case 8: {
                shareParams.setShareType(Platform.SHARE_APPS);
                shareParams.setFilePath("");
            }
            break;
            case 9: {
                shareParams.setShareType(Platform.SHARE_MINI_PROGRAM);
                shareParams.setTitle(share_title); //小程序的标题
                shareParams.setText(share_text);  //小程序的描述text
                shareParams.setUrl(share_url); //小程序的链接
                shareParams.setImagePath(""); //小程序的图片本地路径
                shareParams.setMiniProgramWithShareTicket(false);
                shareParams.setMiniProgramType(0);  //小程序类型
                shareParams.setMiniProgramImagePath(""); //小程序缩略图路径
                shareParams.setMiniProgramPath("pages/index/index"); //小程序的页面路径
                shareParams.setMiniProgramUserName("YOUR_MINI_PROGRAM_ID"); //小程序的原始ID
            }
            break;

            default: {
                shareParams.setShareType(Platform.SHARE_IMAGE);
                shareParams.setImageUrl("");
            }
            break;
        }
        // The result of the share, whether success, error or cancel, is delivered to
        // mShareListener, which turns it into a message for the handler.
        JShareInterface.share(platform, shareParams, mShareListener);
    }
}
