package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.ZixunDetailActivity;
import com.seltazo.danque.beans.HomeZiXun;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My collected articles, paged by the last row's pageId; a row opens the article.
 */
public class MineCollZixunFragment extends BaseFragment {
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;

    private BaseQuickAdapter<HomeZiXun.ListBean, BaseViewHolder> adapter;
    private final List<HomeZiXun.ListBean> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        adapter = new BaseQuickAdapter<HomeZiXun.ListBean, BaseViewHolder>(R.layout.item_simple_list, rows) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeZiXun.ListBean item) {
                ImageView img = helper.getView(R.id.iv_img);
                img.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
                Glide.with(context).load(item.getCover()).into(img);
                helper.setText(R.id.tv_title, item.getTitle());
                ((FontLayout) helper.itemView).change();
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ZixunDetailActivity.class);
                    intent.putExtra("ID", item.getId());
                    intent.putExtra("CLASS_ID", item.getClassificationId());
                    startActivity(intent);
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(0));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(rows.isEmpty() ? 0 : rows.get(rows.size() - 1).getPageId()));
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
    }

    @Override
    public void loadDatas() {
        load(0);
    }

    private void load(final int after) {
        api.getCollZixunList(1, String.valueOf(after), new IBaseRequestImp<HomeZiXun>() {
            @Override
            public void onRequestSuccess(HomeZiXun data) {
                if (mRefreshLayout == null) return;
                List<HomeZiXun.ListBean> list = data == null ? null : data.getList();
                if (after == 0) adapter.replaceData(list == null ? new ArrayList<HomeZiXun.ListBean>() : list);
                else if (list != null) adapter.addData(list);
                done(data != null && data.isHasNext());
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mRefreshLayout == null) return;
                done(false);
                if (rows.isEmpty()) status(R.mipmap.no_net, "加载失败\n点击屏幕重新加载");
            }
        });
    }

    // Ends the refresh/load-more spinners and shows the empty state when nothing is listed.
    private void done(boolean hasNext) {
        mRefreshLayout.finishRefresh();
        if (hasNext) mRefreshLayout.finishLoadMore();
        else mRefreshLayout.finishLoadMoreWithNoMoreData();
        if (rows.isEmpty()) status(R.mipmap.empty, "暂无收藏");
        else mBaseStatus.setVisibility(View.GONE);
    }

    private void status(int img, String msg) {
        base_img.setImageDrawable(ContextCompat.getDrawable(context, img));
        base_tv_msg.setText(msg);
        mBaseStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_MINE_COLL_REFRASH".equals(action) && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
