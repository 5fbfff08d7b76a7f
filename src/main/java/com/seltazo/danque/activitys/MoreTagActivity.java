/*
 * Lists every interest tag from aiHaoList as a CheckBox, ticked when is_select is 1, and saves the
 * choices through mineAuthAiHao. The tags list and the llTags children are rebuilt together in the
 * same order, so save pairs child i with tags.get(i). Save sends the ticked ids and the unticked
 * ids as two comma-joined strings. On success it shows a toast, returns RESULT_OK and closes.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.AiHao;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest tags: lists them from aiHaoList with the user's own ticked, and saves the ticked and
 * unticked ids through mineAuthAiHao.
 */
public class MoreTagActivity extends BaseActivity {
    private LinearLayout llTags;
    /**
     * Mirrors llTags index by index; both are replaced in the same callback so the pairing in save
     * holds.
     */
    private final List<AiHao> tags = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_tag;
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
        ((TextView) findViewById(R.id.tv_nav_title)).setText("兴趣标签");
        llTags = findViewById(R.id.ll_tags);
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_nav_right).setOnClickListener(v -> save());
        api.aiHaoList(new IBaseRequestImp<List<AiHao>>() {
            @Override
            public void onRequestSuccess(List<AiHao> list) {
                tags.clear();
                tags.addAll(list);
                llTags.removeAllViews();
                for (AiHao tag : tags) {
                    CheckBox cb = new CheckBox(MoreTagActivity.this);
                    cb.setText(tag.getName());
                    // Only an is_select of 1 starts ticked; every other value starts unticked.
                    cb.setChecked(tag.getIs_select() == 1);
                    llTags.addView(cb);
                }
            }
        });
    }

    private void save() {
        List<String> sel = new ArrayList<>(), unsel = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            (((CheckBox) llTags.getChildAt(i)).isChecked() ? sel : unsel).add(String.valueOf(tags.get(i).getId()));
        }
        // Unticked ids are sent as well, so the server can drop tags the user cleared.
        api.mineAuthAiHao(TextUtils.join(",", sel), TextUtils.join(",", unsel), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                ToastUtil.showShort(MoreTagActivity.this, "保存成功");
                // RESULT_OK is set only after the server accepts the save; leaving through back
                // returns no result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
