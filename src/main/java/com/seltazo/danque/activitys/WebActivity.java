package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;

/**
 * Shows the text the caller hands over as CONTENT (agreement, privacy, help): HTML is rendered in
 * place, a link is opened.
 */
public class WebActivity extends BaseActivity {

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
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String content = getIntent().getStringExtra("CONTENT");
        // A missing extra renders an empty page.
        if (content == null) content = "";
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
