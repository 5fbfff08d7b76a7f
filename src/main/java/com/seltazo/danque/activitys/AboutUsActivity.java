/*
 * Shows the about page. initTitle pads the title bar and sets its text and back button. A single
 * mineAboutNew request then fills the name-and-version line, the introduction and a two-line
 * contact block.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.AboutUs;
import com.seltazo.danque.net.Api;

/**
 * 关于我们: the app's name, version, introduction and contacts from mineAboutNew.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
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
    public void initTitle() {
        // Pads the title view clear of the status bar before the text and back button are set.
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("关于我们");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        api.mineAboutNew(new IBaseRequestImp<AboutUs>() {
            @Override
            public void onRequestSuccess(AboutUs about) {
                // A null result keeps the layout's own text. With name A and version 2.0 the
                // header reads "A  V2.0", and the contact block shows the phone on one line and
                // the email on the next.
                if (about == null) return;
                ((TextView) findViewById(R.id.tv_name)).setText(about.getName() + "  V" + about.getVersion());
                ((TextView) findViewById(R.id.tv_content)).setText(about.getContent());
                ((TextView) findViewById(R.id.tv_contact)).setText("客服电话: " + about.getTel() + "\n邮箱: " + about.getEmail());
            }
        });
    }
}
