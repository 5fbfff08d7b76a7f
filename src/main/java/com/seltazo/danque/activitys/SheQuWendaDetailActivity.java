/*
 * Shows one community question and its answers. The refresh gesture, the load-more gesture and the
 * sort toggle all page the answers through load. Every answer request reads questionId, answerId
 * and sortType, so changing the sort and reloading page 1 replaces the list in the new order. The
 * question header comes from a separate request that runs once, alongside the first answer page,
 * and also decides whether the delete action is shown. A successful delete broadcasts
 * ACTION_REFRUSH_WENDA and then closes the screen.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.CommonRecycleAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.RecycleViewHolder;
import com.seltazo.danque.beans.ShequWendaAnswer;
import com.seltazo.danque.beans.ShequWendaDel;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A question (ID) from getShequWendaDetail and its answers page by page from getShequWendaAns,
 * the answer DEL_ID first, newest or most liked first (tv_sort). The asker can delete it (tv_del,
 * doDelQues). Leads on to AnswerActivity (answer it) and YaoQingActivity (invite someone to answer).
 */
public class SheQuWendaDetailActivity extends BaseActivity {
    private CustomSmartRefreshLayout refreshLayout;
    private CommonRecycleAdapter<ShequWendaAnswer.ListBean> adapter;
    /**
     * Backing list handed to the adapter. load changes it in place and then notifies, so the
     * adapter keeps the same list object throughout.
     */
    private final List<ShequWendaAnswer.ListBean> answers = new ArrayList<>();
    /**
     * sortType is "0" or "1" and is flipped by tv_sort. answerId is the DEL_ID extra as given,
     * sent on every page request, and is null when the extra is absent.
     */
    private String questionId, answerId, sortType = "0";
    /**
     * Last page that returned rows; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shequ_wenda_detail;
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
        ((TextView) findViewById(R.id.tv_nav_title)).setText("问答详情");
        questionId = getIntent().getStringExtra("ID");
        answerId = getIntent().getStringExtra("DEL_ID");
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses the platform two-line list item: text1 holds the answer body, and text2 holds the
        // author, time and like count.
        adapter = new CommonRecycleAdapter<ShequWendaAnswer.ListBean>(this, android.R.layout.simple_list_item_2, answers) {
            @Override
            public void convert(RecycleViewHolder holder, ShequWendaAnswer.ListBean bean) {
                holder.setText(android.R.id.text1, bean.getContent())
                        .setText(android.R.id.text2, bean.getNickName() + "  " + bean.getCreateTime() + "  " + bean.getLikeNum() + "赞");
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(r -> load(1));
        refreshLayout.setOnLoadMoreListener(r -> load(page + 1));
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_answer).setOnClickListener(v -> startActivity(new Intent(this, AnswerActivity.class).putExtra("ID", questionId)));
        // YaoQingActivity takes the question ID as an int, so the string extra is parsed here,
        // while AnswerActivity above gets the string as is.
        findViewById(R.id.tv_invite).setOnClickListener(v -> startActivity(new Intent(this, YaoQingActivity.class).putExtra("QUESTION_ID", Integer.parseInt(questionId))));
        TextView tv_sort = findViewById(R.id.tv_sort);
        tv_sort.setOnClickListener(v -> {
            // Flips between "0" (label reads by time) and "1" (label reads by popularity), then
            // reloads from page 1 so the list is rebuilt in the new order.
            sortType = "0".equals(sortType) ? "1" : "0";
            tv_sort.setText("0".equals(sortType) ? "按时间" : "按热度");
            load(1);
        });
        findViewById(R.id.tv_del).setOnClickListener(v -> new AlertDialog.Builder(this).setMessage("删除这个问题？").setNegativeButton("取消", null)
                .setPositiveButton("删除", (d, w) -> api.doDelQues(0, 0, Integer.parseInt(questionId), 0, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        ToastUtil.showShort(SheQuWendaDetailActivity.this, "删除成功");
                        sendLocalBroadCast(new Intent("ACTION_REFRUSH_WENDA"));
                        finish();
                    }
                })).show());
        // Runs once per screen; pull-to-refresh reloads only the answers, not this header.
        api.getShequWendaDetail(questionId, new IBaseRequestImp<ShequWendaDel>() {
            @Override
            public void onRequestSuccess(ShequWendaDel q) {
                // isFollow 2: the question is mine.
                findViewById(R.id.tv_del).setVisibility(q.getIsFollow() == 2 ? View.VISIBLE : View.GONE);
                ((TextView) findViewById(R.id.tv_title)).setText(q.getTitle());
                ((TextView) findViewById(R.id.tv_info)).setText(q.getUserNickName() + "  " + q.getCreateTime() + "  " + q.getAnswerNum() + "个回答");
                ((TextView) findViewById(R.id.tv_desc)).setText(q.getContent());
            }
        });
        load(1);
    }

    private void load(int p) {
        api.getShequWendaAns(questionId, String.valueOf(p), sortType, answerId, new IBaseRequestImp<ShequWendaAnswer>() {
            @Override
            public void onRequestSuccess(ShequWendaAnswer data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Clears only for page 1, and only once the response arrives, so the old list
                // stays visible while a refresh is in flight.
                if (p == 1) answers.clear();
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    // page advances only on a non-empty result. With page 3 loaded, an empty page
                    // 4 leaves page at 3, so the next load-more asks for 4 again.
                    page = p;
                    answers.addAll(data.getList());
                }
                // Notifies even when nothing was added, so a page-1 refresh with no answers shows
                // the emptied list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                // Stops both spinners on failure; answers and page stay as they were.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
