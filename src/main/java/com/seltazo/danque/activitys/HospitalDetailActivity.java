/*
 * Shows one hospital's details: images in a banner, its name and distance, and an HTML description
 * in a WebView, with a button that opens AMap driving navigation to it. The ID, LAT and LONG
 * extras drive a single foundHosDetailNew request. Its callback fills the views and stores the
 * result in hospitalbean, which the navigation click needs before it does anything. Without an ID
 * the screen shows a toast and skips both the WebView setup and the request.
 */
package com.seltazo.danque.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Hospital;
import com.seltazo.danque.beans.LocationBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

public class HospitalDetailActivity extends BaseActivity {

    TextView tvNavTitle;
    FontLayout layoutTitle;
    WebView webView;
    Banner banner;
    TextView title;
    TextView time;

    private String id;
    private String lat;
    private String longi;
    private Hospital hospitalbean;

    /**
     * Appended after the description HTML: a viewport meta tag that fixes the page at device width
     * with zoom disabled, and a rule that shrinks images to fit that width.
     */
    private String setting = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1,user-scalable=no\"><style>img{max-width: 100%;}</style>";

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("ID");
        lat = getIntent().getStringExtra("LAT");
        longi = getIntent().getStringExtra("LONG");

        // Without an ID nothing is loaded and hospitalbean stays null, so the navigation button
        // does nothing either.
        if (id == null) {
            ToastUtil.showShort(this, "数据不存在");
            return;
        }
        // mWebViewClient is set by a field initializer, so it already exists when onBaseCreate
        // runs, even though it is declared further down.
        webView.setWebViewClient(mWebViewClient);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Returning true consumes long presses, so the WebView's own long-press handling, such as
        // text selection, never starts.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Longitude is passed before latitude in this call.
        api.foundHosDetailNew(id, longi, lat, new IBaseRequestImp<Hospital>() {
            @Override
            public void onRequestSuccess(Hospital h) {
                if (h != null) {
                    banner.setImageLoader(new BannerImageLoader());
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    // Images are set only when the list is non-null, but the banner is started and
                    // shown either way.
                    if (h.getImgs() != null) banner.setImages(h.getImgs());
                    banner.start();
                    banner.setVisibility(View.VISIBLE);

                    title.setText(h.getName());
                    // The distance is shown as returned, with a label before it and KM after it.
                    time.setText("距离" + h.getDistance() + "KM");
                    hospitalbean = h;

                    String source = h.getDesc() + setting;
                    // Loaded with a base URL call so the content is taken as HTML, not parsed as a URL.
                    webView.loadDataWithBaseURL(null, source, "text/html", "UTF-8", null);
                }
            }
        });

    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("医院详情");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_nav_back:
            finish();
            break;
        case R.id.layout_navi:
            if (id == null || hospitalbean == null)
                return;
            String tude = LocationBean.getInstance().getLongtitude();
            String lude = LocationBean.getInstance().getLatitude();
            LatLng start = new LatLng(CommonUtils.parseDouble(lude), CommonUtils.parseDouble(tude));
            // LatLng takes latitude first, so the hospital's latitude and longitude strings are
            // parsed in that order to build the destination.
            LatLng end = new LatLng(CommonUtils.parseDouble(hospitalbean.getLatitude()), CommonUtils.parseDouble(hospitalbean.getLongitude()));

            Poi poi = new Poi(hospitalbean.getName(), end, "");
            // The route page gets the destination as a Poi named after the hospital, with driving
            // as the travel type and the built-in voice turned on.
            AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER);
            amapNaviParams.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, null);
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hos_detail;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // From API 21 onward the URL is read through the request's getUrl.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl()
                        .toString());
            }
            else {
                view.loadUrl(request.toString());
            }
            return false;
        }
    };

}
