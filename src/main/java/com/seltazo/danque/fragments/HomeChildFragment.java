/*
 * Shows the articles of one news category, taking classId and title from the fragment arguments.
 * It uses ListPageFragment's cursor paging: the constructor sets pageIdOf, so the first request
 * sends pageId 0 and each later one sends the pageId of the last row listed. The host can follow
 * the scroll position through ScrollPosListener and stop playing videos through setStopTime.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.ZixunDetailActivity;
import com.seltazo.danque.beans.HomeZiXun;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * One category page of the home news tab: its articles, paged by the last row's pageId; a row opens
 * the article.
 */
public class HomeChildFragment extends ListPageFragment<HomeZiXun.ListBean, HomeZiXun> {
    /**
     * Read in created, which runs before the first load, so each request carries the category
     * given to getInstance; it stays 0 when no arguments were set.
     */
    private int classId;
    private String title;
    private ScrollPosListener scrollPosListener;

    /** Told the first visible row whenever the list scrolls. */
    public interface ScrollPosListener {
        void scrollXY(int pos);
    }

    /** isTop (pinned category) only matters for the host's tab order, so it is not kept. */
    public static HomeChildFragment getInstance(int id, String title, int isTop) {
        // Values are passed as arguments rather than fields because arguments survive the system
        // recreating the fragment.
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
        // Releases every video held by GSYVideoManager, not only the ones on this page.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void created(View view) {
        if (getArguments() != null) {
            classId = getArguments().getInt("ID");
            title = getArguments().getString("TITLE");
        }
        // The arguments are read before super.created, and the layout manager is fetched after it,
        // because super.created is what gives the recycler view its LinearLayoutManager.
        super.created(view);
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Reports on every scroll step, so the same position can be sent many times in a
                // row.
                if (scrollPosListener != null) scrollPosListener.scrollXY(manager.findFirstVisibleItemPosition());
            }
        });
    }

    public HomeChildFragment() {
        // Setting pageIdOf here switches ListPageFragment to cursor paging before any load
        // happens.
        pageIdOf = HomeZiXun.ListBean::getPageId;
    }

    @Override
    protected void request(int p, IBaseRequestImp<HomeZiXun> call) {
        // The body is built by hand as JSON: classId 3 and p 0 give
        // {"classificationId":3,"pageId":0}.
        api.homeZiXun("{\"classificationId\":" + classId + ",\"pageId\":" + p + "}", call);
    }

    @Override
    protected List<HomeZiXun.ListBean> listOf(HomeZiXun data) {
        // A null response gives null, which ListPageFragment treats as having no rows.
        return data == null ? null : data.getList();
    }

    @Override
    protected boolean hasNext(HomeZiXun data) {
        return data != null && data.isHasNext();
    }

    @Override
    protected String emptyText() {
        // A null title leaves only the fixed words around it.
        return "暂无" + (title == null ? "" : title) + "资讯";
    }

    @Override
    protected void bind(BaseViewHolder helper, final HomeZiXun.ListBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        img.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(item.getCover()).into(img);
        helper.setText(R.id.tv_title, item.getTitle());
        ((FontLayout) helper.itemView).change();
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ZixunDetailActivity.class);
            // The detail screen receives both the article id and this page's category id.
            intent.putExtra("ID", item.getId());
            intent.putExtra("CLASS_ID", classId);
            startActivity(intent);
        });
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // Only the font action is handled here; any other broadcast changes nothing on this page.
        if ("ACTION_FONT_REFRASH".equals(action) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
