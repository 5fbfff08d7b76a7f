/*
 * Lists my earlier feedback in pages of 10 in a RefreshRecyclerView and lets me submit new
 * feedback. Pull-to-refresh and a successful submit reload from page 1, load-more asks for the
 * next page, and a short page turns load-more off. Tapping a row opens a dialog with its content
 * and any reply. The dialog's delete button removes the entry on the server and then from the
 * adapter, without a reload.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.SystemHelpAdapter;
import com.seltazo.danque.beans.FanKui;
import com.seltazo.danque.net.Api;

import java.util.List;

/**
 * 意见反馈: submits feedback and lists my earlier feedback; a row shows its reply and can be deleted.
 */
public class FanKuiActivity extends BaseActivity {
    /**
     * Sent as the page size and also used to spot the last page.
     */
    private static final int PAGE_SIZE = 10;
    private EditText et_content;
    private RefreshRecyclerView recycle;
    private SystemHelpAdapter adapter;
    /**
     * Last loaded page; it advances only when a response arrives.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_kui;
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
        ((TextView) findViewById(R.id.tv_nav_title)).setText("意见反馈");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        et_content = findViewById(R.id.et_content);
        recycle = findViewById(R.id.recycle);
        adapter = new SystemHelpAdapter(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        recycle.setRefreshAction(() -> load(1));
        recycle.setLoadMoreAction(() -> load(page + 1));
        // The reply line is added only when the reply is non-empty. E.g. content "A" with reply
        // "B" shows A, a blank line, then 回复: B.
        adapter.setiClickListener((item, pos) -> new AlertDialog.Builder(this).setTitle(item.getTitle())
                .setMessage(item.getContent() + (TextUtils.isEmpty(item.getReply()) ? "" : "\n\n回复: " + item.getReply()))
                .setPositiveButton("删除", (d, w) -> delete(item))
                .setNegativeButton("关闭", null).show());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        load(1);
    }

    private void load(final int p) {
        api.mineFanKuiList(p, PAGE_SIZE, new IBaseRequestImp<List<FanKui>>() {
            @Override
            public void onRequestSuccess(List<FanKui> list) {
                page = p;
                recycle.dismissSwipeRefresh();
                // Page 1 replaces the rows and later pages append. E.g. a second page of 4 rows
                // appends 4 and ends load-more.
                if (p == 1) adapter.clear();
                adapter.addAll(list);
                if (list.size() < PAGE_SIZE) recycle.disableNoMore();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // On error only the spinner stops. The page and rows stay, so the next load-more
                // asks for the same page again.
                recycle.dismissSwipeRefresh();
            }
        });
    }

    private void submit() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "请输入反馈内容");
            return;
        }
        // The body is a JSON object holding only content. On success the field is cleared and the
        // list reloads from page 1 to show the new entry.
        JsonObject json = new JsonObject();
        json.addProperty("content", content);
        api.mineFanKuiAdd(json.toString(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                ToastUtil.showShort(FanKuiActivity.this, "提交成功");
                et_content.setText("");
                load(1);
            }
        });
    }

    private void delete(final FanKui item) {
        api.mineFanKuiDel(item.getId(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                // Only the local row is removed; the list is not reloaded.
                adapter.remove(item);
            }
        });
    }
}
