/*
 * Runs the launch screen. Shortly after creation it asks the server for a launch banner and, at
 * the same moment, for a shop URL that it stores in preferences. When a banner arrives, its cover
 * is shown and a countdown runs on the shared handler, one tick per second for five steps. With no
 * banner it falls back to a network splash ad, but only if the saved APP_SQ flag let the ad client
 * be created. The countdown end, the skip tap, an ad skip or ad error, and a failed request all
 * funnel into next(), which guards itself so the forward jump happens once. onPause and onResume
 * stop and restart the countdown through the same handler.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Shop;
import com.seltazo.danque.beans.SplashBean;
import com.seltazo.danque.managers.MemberManager;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.utils.TTAdManagerHolder;

public class SplashActivity extends BaseActivity {

    /**
     * Milliseconds the ad SDK is given to load a splash ad before onTimeout is called.
     */
    private final static int AD_TIME_OUT = 5000;

    ImageView iv_src;
    ImageView iv_ad;
    TextView tv_time, tv_gg;
    /**
     * Countdown value shown on the skip label. It is decremented after each tick and read by
     * onResume, so -1 marks a finished countdown.
     */
    private int seconed = 5;
    View layout_content;
    FrameLayout splash_container;
    /**
     * isCanClick is set once a banner loads; isGogo records that next() has already navigated.
     */
    boolean isCanClick, isGogo;
    /**
     * Null unless the APP_SQ preference was true at creation; loadSplashAd treats null as "no ad"
     * and moves on.
     */
    private TTAdNative mTTAdNative;

    @Override
    public void onBackPressed() {
        // back press is ignored on the splash screen
    }

    /**
     * Single exit point: the isGogo flag makes every call after the first harmless, whether it
     * comes from the countdown, the skip label, an ad callback or a failed request, so JumpShare
     * runs once.
     */
    private void next() {
        if (isGogo) {
            return;
        }
        isGogo = true;
        BaseUtils.JumpShare(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private final int CODE = 500;

    /**
     * Banner from the loading request. It stays null until a non-null response arrives, and the
     * container click handler does nothing while it is null.
     */
    private SplashBean mSplashBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad client exists only when this preference flag is set, which decides whether the
        // no-banner path can show a network ad.
        if (SPUtil.getBoolean(this, "APP_SQ", "APP_SQ_KEY", false)) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        }
        // Both requests start here: loading() schedules the banner request 1.2 s out, while
        // getShopUrl() fires at once.
        loading();
        getShopUrl();
        splash_container.setOnClickListener(view -> {
            if (mSplashBean != null) {
                // Jump type 1 opens the URL in the in-app web screen and type 2 hands it to
                // whatever app handles ACTION_VIEW. Other types and null URLs are ignored.
                if (mSplashBean.getJumpType() == 1) {
                    if (mSplashBean.getUrl() != null) {
                        Intent intent = new Intent(this, WebUrlNewActivity.class);
                        intent.putExtra("WEB_TITLE", mSplashBean.getTitle());
                        intent.putExtra("WEB_URL", mSplashBean.getUrl());
                        intent.putExtra("WEB_TYPE", 7);
                        startActivity(intent);
                    }
                } else if (mSplashBean.getJumpType() == 2) {
                    if (mSplashBean.getUrl() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(mSplashBean.getUrl()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Called when the banner request returns null. Without an ad client it proceeds straight on;
     * otherwise it requests a 1080x1920 splash ad and navigates on error or timeout.
     */
    public void loadSplashAd() {
        //step4:创建广告请求参数AdSlot
        if (mTTAdNative == null) {
            next();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.CODE_SPLASH) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                next();
            }

            @Override
            public void onTimeout() {
                next();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                    }

                    @Override
                    public void onAdTimeOver() {
                    }
                });
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is alive and the container is
                // bound; otherwise there is nothing to show and the flow moves on.
                if (view != null && splash_container != null && !SplashActivity.this.isFinishing()) {
                    splash_container.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splash_container.addView(view);
                } else {
                    next();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        next();
                    }

                    @Override
                    public void onAdTimeOver() {
                        next();
                    }
                });
                // download-type ad
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    private boolean isStart = false;

    /**
     * Message-driven flow: what 1 performs the banner request and what 0 is one countdown tick.
     * Posting both through executeRun and executeRun1 lets onPause cancel pending ticks with
     * removeCallbacksAndMessages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding nulls these views on unbind, so messages that arrive after that are
            // dropped here.
            if (iv_ad == null || tv_time == null) {
                return;
            }
            if (msg.what == 0) {
                // From the first tick on, onPause and onResume stop and restart the countdown.
                isStart = true;
                Log.e("tester", seconed + "");
                // Trace with seconed 5: ticks show 5, 4, 3, 2, 1 one second apart, and the value
                // reaches 0 after the fifth. The sixth tick lands here, navigates, and leaves
                // seconed at -1, so onResume will not restart it.
                if (seconed <= 0) {
                    // Detaching the skip listener and clearing queued messages stops any further
                    // tick or tap from re-entering.
                    tv_time.setOnClickListener(null);
                    handler.removeCallbacksAndMessages(null);
                    next();
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("跳过 " + seconed);
                    handler.postDelayed(executeRun, 1000);
                }
                seconed--;
            } else if (msg.what == 1) {
                // A local placeholder image is shown while the banner request runs.
                iv_ad.setImageDrawable(ContextCompat.getDrawable(SplashActivity.this, R.mipmap.splash_ad));
                api.getLoading(new IBaseRequestImp<SplashBean>() {
                    @Override
                    public void onRequestSuccess(SplashBean splashBean) {
                        // No banner: hide both images and try the network splash ad instead.
                        if (splashBean == null) {
                            if (iv_src != null) {
                                iv_src.setVisibility(View.GONE);
                            }
                            if (iv_ad != null) {
                                iv_ad.setVisibility(View.GONE);
                            }
                            loadSplashAd();
                        } else {
                            mSplashBean = splashBean;
                            if (iv_src != null) {
                                iv_src.setVisibility(View.VISIBLE);
                            }
                            if (iv_ad != null) {
                                iv_ad.setVisibility(View.GONE);
                            }
                            if (splashBean != null) {
                                // Reset to 5 for each banner received, so the countdown always
                                // starts at its full length.
                                seconed = 5;
                                isCanClick = true;
                                if (splashBean.getCover() != null && iv_src != null) {
                                    // The countdown starts only once the cover image settles.
                                    // Failure and success both post the first tick, so a broken
                                    // cover URL never stalls the screen. Returning false keeps
                                    // Glide's default handling.
                                    Glide.with(SplashActivity.this).load(splashBean.getCover()).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            handler.postDelayed(executeRun, 0);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            handler.postDelayed(executeRun, 0);
                                            return false;
                                        }
                                    }).into(iv_src);
                                } else {
                                    // Without a cover URL or image view, the countdown starts
                                    // immediately.
                                    handler.postDelayed(executeRun, 0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        // A failed banner request skips both the ad and the countdown.
                        next();
                    }
                });
            }
        }
    };

    /**
     * Wraps a countdown tick in a Runnable so it can be scheduled with postDelayed and cancelled
     * by reference.
     */
    private Runnable executeRun = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    };

    /**
     * Same wrapper for the banner-request message, used by loading().
     */
    private Runnable executeRun1 = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Makes the window background transparent for the launch screen.
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * Stores the shop URL under WEB_SHOW_URL. A null response leaves the stored value unchanged;
     * an error overwrites it with an empty string and leaves the splash screen.
     */
    private void getShopUrl() {
        api.getShopUrl(new IBaseRequestImp<Shop>() {
            @Override
            public void onRequestSuccess(Shop shop) {
                if (shop == null) {
                    return;
                }
                SPUtil.save(SplashActivity.this, "WEB_SHOW_URL", "WEB_SHOW_URL_KEY", shop.getShopUrl());
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                SPUtil.save(SplashActivity.this, "WEB_SHOW_URL", "WEB_SHOW_URL_KEY", "");
                next();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isStart) {
            // Restarts the countdown from its current value after a pause; skipped once it has
            // run out.
            if (handler != null && seconed >= 0) {
                handler.postDelayed(executeRun, 0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Before the first tick nothing is removed, so the banner request scheduled by loading()
        // still fires across a pause.
        if (isStart) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, from whatever screen was started for a result, shows a
        // toast and closes the activity.
        if (resultCode != RESULT_OK) {
            ToastUtil.showShort(this, "无法获取权限，会导致应用无法使用");
            finish();
        }
    }

    /**
     * Delays the banner request by 1200 ms via executeRun1.
     */
    private void loading() {
        if (handler != null) {
            handler.postDelayed(executeRun1, 1200);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so none run after the activity is gone.
        handler.removeCallbacks(executeRun);
        super.onDestroy();
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layout_content;
    }

    /**
     * Bound to the skip label's click, so skipping goes straight to next().
     */
    protected void setOnClick(View v) {
        next();
    }

    /**
     * Logged in means the stored member has a non-empty id.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(MemberManager.getMember(this).getId());
    }
}
