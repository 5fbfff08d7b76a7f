package com.seltazo.danque.fragments;

import android.content.Intent;
import android.os.Bundle;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of the home news tab: its articles, paged by the last row's pageId; a row opens
 * the article.
 */
public class HomeChildFragment extends BaseFragment {
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;

    private BaseQuickAdapter<HomeZiXun.ListBean, BaseViewHolder> adapter;
    private final List<HomeZiXun.ListBean> rows = new ArrayList<>();
    private int classId;
    private String title;
    private ScrollPosListener scrollPosListener;

    /** Told the first visible row whenever the list scrolls. */
    public interface ScrollPosListener {
        void scrollXY(int pos);
    }

    /** isTop (pinned category) only matters for the host's tab order, so it is not kept. */
    public static HomeChildFragment getInstance(int id, String title, int isTop) {
        HomeChildFragment fragment = new HomeChildFragment();
        Bundle args = new Bundle();
        args.putInt("ID", id);
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setScrollPosListener(ScrollPosListener scrollPosListener) {
        this.scrollPosListener = scrollPosListener;
    }

    /** Called when this page's tab is selected: stops a video another page left playing. */
    public void setStopTime() {
        GSYVideoManager.releaseAllVideos();
    }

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
        if (getArguments() != null) {
            classId = getArguments().getInt("ID");
            title = getArguments().getString("TITLE");
        }
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycle);
        mBaseStatus = view.findViewById(R.id.base_rl_status);
        base_tv_msg = view.findViewById(R.id.base_tv_msg);
        base_img = view.findViewById(R.id.base_iv);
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
                    intent.putExtra("CLASS_ID", classId);
                    startActivity(intent);
                });
            }
        };
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (scrollPosListener != null) scrollPosListener.scrollXY(manager.findFirstVisibleItemPosition());
            }
        });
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
        String json = "{\"classificationId\":" + classId + ",\"pageId\":" + after + "}";
        api.homeZiXun(json, new IBaseRequestImp<HomeZiXun>() {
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
        if (rows.isEmpty()) status(R.mipmap.empty, "暂无" + (title == null ? "" : title) + "资讯");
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
        if ("ACTION_FONT_REFRASH".equals(action) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
