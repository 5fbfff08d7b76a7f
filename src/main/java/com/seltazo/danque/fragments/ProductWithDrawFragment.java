package com.seltazo.danque.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.ScrollWebView;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductWithDrawFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_webview;
    }

    @Override
    public Api onApiCreate() {
        // No `Api` is created for this fragment, and the code here makes no requests through it.
        return null;
    }

    @Override
    public void loadDatas() {

    }

    /**
     * `webView` and `progressBar` are looked up by id in `created`, while the title-bar views
     * below are assigned by `ProductWithDrawFragment_ViewBinding`.
     */
    private ScrollWebView webView;
    private ProgressBar progressBar;
    TextView tvNavTitle;
    ImageView ivNavBack;
    FontLayout title_layout;
    View title_line;
    ImageView ivNavRight;

    /**
     * When left empty, `created` loads nothing until `setUrl` is called.
     */
    private String mUrl = "";
    /**
     * 1 shows the title bar, divider and close icon; any other value hides the title bar and
     * divider.
     */
    private int type = 0;
    // 当前webView正在加载的url
    private String curLoadUrl;

    public ProductWithDrawFragment(){

    }
    /**
     * Sets the title-bar mode and start URL before `created` runs; the no-argument constructor
     * keeps `type` 0 and an empty URL.
     */
    public ProductWithDrawFragment(int single_video_url_type,String single_video_url){
        this.type = single_video_url_type;
        this.mUrl = single_video_url;
    }

    /**
     * 设置加载页面的url
     *
     * @param url 将要加载的url
     */
    public void setUrl(String url) {
        // A URL equal to the one currently loading is ignored. The `url` argument must be
        // non-null, and `webView` only exists between `created` and `onDestroy`.
        if (url.equals(curLoadUrl)) {
            return;
        }
        this.mUrl = url;
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(final View view) {
        progressBar =  view.findViewById(R.id.progressbar);
        webView =  view.findViewById(R.id.webview);
        // Headers are sent only when both stored values are non-empty; otherwise the URL loads
        // with no extra headers.
        if (!TextUtils.isEmpty(mUrl)) {
            String token = SPUtil.getString(context, "apptoken", "apptoken_key", "");
            String deviceId = SPUtil.getString(context, "dqDeviceId", "dqDeviceId_key", "");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(deviceId)) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("token", token);
                extraHeaders.put("deviceId", deviceId);
                webView.loadUrl(mUrl,extraHeaders);
            }else {
                webView.loadUrl(mUrl);
            }
        }
        webView.addJavascriptInterface(this, "android"); //添加js监听 这样html就能调用客户端
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);
        // On API 21 and above the mode is set twice, and the later compatibility-mode call is the
        // setting left in effect.
        if (Build.VERSION.SDK_INT >= 21) {
            //不设置混合模式 http资源在https界面无法显示
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        // 缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //请求获取焦点
        webView.requestFocus();
        webView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onPageEnd(int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onPageTop(int x, int y, int oldx, int oldy) {

            }
        });
        // Only `type` 1 brings up the title bar; the title text itself is hidden in both cases.
        if (type == 1){
            title_layout.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.VISIBLE);
            ivNavRight.setVisibility(View.VISIBLE);
            ivNavRight.setImageResource(R.mipmap.icon_x);
        }else {
            title_layout.setVisibility(View.GONE);
            title_line.setVisibility(View.GONE);
        }
        tvNavTitle.setVisibility(View.GONE);

        // The close icon sends a local broadcast `ACTION_MAIN_TABS` carrying `MAIN_TABS` = 1 for a
        // receiver elsewhere in the app.
        ivNavRight.setOnClickListener((v)->{
                SPUtil.getInt(context, "MAIN_TABS", "MAIN_TABS_KEY", 0);
                Intent sendBordercast = new Intent("ACTION_MAIN_TABS");
                sendBordercast.putExtra("MAIN_TABS", 1);
                LocalBroadcastManager.getInstance(context).sendBroadcast(sendBordercast);


        });

        // Back only steps back through the page history; on the first page it does nothing.
        ivNavBack.setOnClickListener((v)->{
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
    }

    /**
     * js调用java的方法
     */
    @JavascriptInterface
    public void hello(String msg) {
        // Callable from page script as `android.hello(...)` because of `addJavascriptInterface` in
        // `created`; it only prints a line.
        System.out.println("JS调用了Android的hello方法");
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(final WebView view, final String url) {
            // Page callbacks before `created` has found the progress bar are ignored.
            if (progressBar == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            if (progressBar == null) {
                return;
            }
            // Recorded here so `setUrl` can recognise a URL that is already loading; it is not
            // recorded while `progressBar` is null.
            curLoadUrl = url;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            if (url.startsWith("alipays://platformapi/startApp?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            try {
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Clearing the component and selector means the intent can only be matched
                        // through BROWSABLE intent filters, not sent to a named target.
                        intent.setComponent(null);

                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        List<ResolveInfo> resolves = getActivity().getPackageManager().queryIntentActivities(
                            intent, 0);
                        if (resolves.size() > 0) {
                            startActivity(intent);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if (!url.startsWith("http")) {

                    Log.e("yxx", "处理自定义scheme-->" + url);

                    try {
                        // 以下固定写法
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        // 防止没有安装的情况
                        e.printStackTrace();
                        Toast.makeText(getContext(), "您所打开的第三方App未安装！", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // For http and https URLs, the default handling applies.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书无效时拒绝加载
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is shown as a native dialog, but the result is confirmed immediately, so
            // page script continues without waiting for the user. Returning true suppresses the
            // `WebView`'s own dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message)
                .setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            Log.i("ansen", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 设置进度
            progressBar.setProgress(newProgress);
        }
    };


    /**
     * Hiding stores 2 under `MAIN_TABS`/`MAIN_TABS_KEY`; becoming visible again writes nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            SPUtil.save(context, "MAIN_TABS", "MAIN_TABS_KEY", 2);
        }
    }
}
