/*
 * In-app browser for the WEB_URL extra, with WEB_TITLE in the bar. JavaScript and DOM storage are
 * on and links stay in the WebView. Both the back key and the back icon walk back through its
 * history before closing.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;

/**
 * In-app browser: loads WEB_URL under the title WEB_TITLE. Links open inside; back steps back
 * through the visited pages before closing.
 */
public class WebUrlNewActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_nav_title)).setText(getIntent().getStringExtra("WEB_TITLE"));
        // Routed through onBackPressed rather than finish, so the icon also steps back through
        // visited pages first.
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is on, so pages that use localStorage can keep their data.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("WEB_URL");
        // An empty or missing URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history, and the screen closes only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
