/*
 * Shows one category's article feed as a pull-to-refresh, paged list with a banner header, and
 * starts the video of the first visible row while scrolling. The class id arrives through the
 * arguments that getInstance sets. loadDatas and the refresh action both request the banner and
 * page 1; load-more raises page and fetches the next ten. requestDatas reads the shared page field
 * inside its reply callback to choose between replacing and appending, so page must not change
 * while a request is pending. Every refresh releases playback; becoming invisible or being
 * destroyed releases it only when the adapter's type is 5.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.ArtDetailActivity;
import com.seltazo.danque.adapters.HomeAdapter;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.beans.BannerBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.BannerImageLoader;
import com.seltazo.danque.views.GsyLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HomeNewChildFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshRecyclerView refreshLayout;
    private Banner banner;
    /**
     * Page number of the latest list request, starting at 1. Refresh resets it, load-more
     * increments it, and the reply callbacks read it again.
     */
    private int page = 1;
    private boolean isFontChange = false;

    private String class_id;
    private HomeAdapter adapter;

    /**
     * The id is stored under "ID", which created reads back, so the fragment must be built through
     * this method: without arguments, getArguments() in created is null.
     */
    public static HomeNewChildFragment getInstance(String class_id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", class_id);
        HomeNewChildFragment fragment = new HomeNewChildFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        class_id = getArguments().getString("ID");
        // Read once per view creation, so a later change to the stored setting only applies when
        // the view is created again.
        wifiAutoPlay = SPUtil.getBoolean(context, "INFOS", "INFOS_WIFI_AUTO_PLAY", false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        refreshLayout.setLayoutManager(linearLayoutManager);
        refreshLayout.getRecyclerView().setItemAnimator(null);
        adapter = new HomeAdapter(context);
        // The header must be attached here, before any banner request, because getHeaderView is
        // what assigns the banner field that requestBannerDatas uses.
        adapter.setHeader(getHeaderView());
        refreshLayout.setAdapter(adapter);

        // Releases all videos and the adapter's held video layouts before resetting to page 1, so
        // the reply replaces the list instead of appending to it.
        refreshLayout.setRefreshAction(() -> {
            GSYVideoManager.releaseAllVideos();
            adapter.refreshGsy();
            page = 1;
            requestBannerDatas();
            requestDatas();
        });
        // page is incremented before the request; if it fails, the error branch turns load-more
        // off rather than rolling page back.
        refreshLayout.setLoadMoreAction(() -> {
            page++;
            requestDatas();
        });
        adapter.setiClickListener(new IClickListener<Art>() {
            @Override
            public void onClick(Art data, int id) {
                Intent intent = new Intent(context, ArtDetailActivity.class);
                intent.putExtra("ID", data.getId());
                startActivity(intent);
            }

        });
        // Posted so the listener is set after the view has been laid out; it keeps the list
        // getGsyLayouts returned at that moment and indexes it by first visible position.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                final List<GsyLayout> views = adapter.getGsyLayouts();
                refreshLayout.setScrolled(new RefreshRecyclerView.IScrollListener() {
                    @Override
                    public void scroll(RecyclerView recyclerView, int dx) {
                        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // Autoplay needs all of these: a video layout held for the first visible
                        // position, a position different from the last started one, the wifi
                        // setting on, and network type 0. playPosition stops repeated scroll
                        // events from restarting the same item.
                        if (firstPosition >= 0 && firstPosition < views.size()
                                && playPosition != firstPosition && wifiAutoPlay && CommonUtils.getNetworkType(context.getApplicationContext()) == 0) {
                            // playPosition starts at 0, so when the first visible position is 0
                            // the check fails and that row is not auto-started until another row
                            // has played.
                            views.get(firstPosition).getGsyvVideo().startPlayLogic();
                            playPosition = firstPosition;
                        }
                    }
                });
            }
        });
    }

    /**
     * Image URLs are added in the same order as bannerList, so a click position indexes back to
     * the same bean to get its article id.
     */
    private void requestBannerDatas() {
        api.homeBanner(new IBaseRequestImp<List<BannerBean>>() {
            @Override
            public void onRequestSuccess(List<BannerBean> bannerList) {
                banner.setImageLoader(new BannerImageLoader());
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    list.add(bannerList.get(i).getImg());
                }
                banner.setImages(list);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(context, ArtDetailActivity.class);
                        intent.putExtra("ID", bannerList.get(position).getArticle_id());
                        startActivity(intent);
                    }
                });
                banner.start();
                // The banner is only made visible after a successful reply; on error it keeps the
                // visibility it has in the header layout.
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                super.onRequestError(code, errorMsg);
            }
        });
    }

    private void requestDatas() {

        // Requests page number page with a page size of 10 for this fragment's class id.
        api.homeArtList(page, 10, class_id, new IBaseRequestImp<List<Art>>() {

            @Override
            public void onRequestSuccess(List<Art> datas) {
                // Page 1 always clears the adapter, even for a null or empty reply, and scrolls to
                // the top only when items were added.
                if (page == 1) {
                    adapter.clear();
                    if (datas != null && datas.size() > 0) {
                        adapter.addAll(datas);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                } else {
                    if (datas != null && datas.size() > 0) {
                        adapter.addAll(datas);
                    }
                }

                // A short page marks the end: 7 items for a size of 10 turns load-more off, while
                // exactly 10 leaves it on, so one further request is made.
                if (datas == null || datas.size() < 10) {
                    refreshLayout.disableNoMore();
                }
                refreshLayout.dismissSwipeRefresh();
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                super.onRequestError(code, errorMsg);
                // On error, page 1 empties the list and stops the spinner; a later page only turns
                // load-more off.
                if (page == 1) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.disableNoMore();
                }
            }
        });
    }

    private View getHeaderView() {
        // Inflated with refreshLayout as parent for layout parameters but not attached. The
        // adapter adds it as the header.
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_header_home, refreshLayout, false);
        banner = headerView.findViewById(R.id.banner);
        return headerView;
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // On a font-size change, only the child currently shown to the user asks its adapter to
        // change and redraws every row.
        if (HomeNewFragment.ACTION_FONT_REFRASH.endsWith(action)) {
            if (getUserVisibleHint() && adapter != null) {//正在显示
                adapter.change();
                adapter.notifyDataSetChanged();
                isFontChange = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child_new;
    }

    @Override
    public void loadDatas() {
        requestBannerDatas();
        requestDatas();
    }

    boolean wifiAutoPlay;
    /**
     * Last position the scroll listener started, so repeated scroll events for the same first row
     * do not restart it.
     */
    int playPosition = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only for adapter type 5: the global video manager resumes when the page becomes visible
        // and releases all videos when it is hidden. Other types leave it untouched.
        if (adapter != null && adapter.getType() == 5) {
            if (isVisibleToUser) {
                GSYVideoManager.onResume();
            } else {
                GSYVideoManager.releaseAllVideos();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null && adapter.getType() == 5) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
