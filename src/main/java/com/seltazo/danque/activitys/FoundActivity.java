/*
 * Puts FoundFragment into fl_content. getTitleView returns null, so this screen supplies no title
 * view of its own.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.view.View;

import com.seltazo.danque.R;
import com.seltazo.danque.fragments.FoundFragment;
import com.seltazo.danque.net.Api;

/**
 * 发现: hosts FoundFragment, the hospital map, which has its own title and back button.
 */
public class FoundActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_found;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Adds the fragment only on first creation, because after recreation the FragmentManager
        // restores it and a second add would stack another copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new FoundFragment()).commit();
        }
    }
}
