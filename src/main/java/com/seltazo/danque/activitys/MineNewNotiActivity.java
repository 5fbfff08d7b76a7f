/*
 * Places MineNoticeFragment in fl_content and forwards to it the two broadcasts registered here.
 * The fragment is added only on a fresh start. onReceive looks it up again by container id on
 * every broadcast, so it also reaches a fragment restored after recreation.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.seltazo.danque.R;
import com.seltazo.danque.fragments.MineNoticeFragment;
import com.seltazo.danque.net.Api;

/**
 * 消息: hosts MineNoticeFragment (notices and interactions) under a title with a back button.
 */
public class MineNewNotiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_new_noti;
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
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("消息");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // On recreation the fragment manager has already restored the fragment, so adding a new
        // one here would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new MineNoticeFragment()).commit();
        }
        registeReceiver("ACTION_RELEVANT_REFRASH_NOTIFY", "ACTION_RELEVANT_REFRASH_NOTIFY_H");
    }

    // Passes the interaction page's unread mark on to the hosted fragment.
    @Override
    public void onReceive(String action, Intent intent) {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The instanceof test also covers the case where no fragment is in fl_content, and then
        // the broadcast is ignored.
        if (f instanceof MineNoticeFragment) {
            ((MineNoticeFragment) f).onReceive(action, intent);
        }
    }
}
