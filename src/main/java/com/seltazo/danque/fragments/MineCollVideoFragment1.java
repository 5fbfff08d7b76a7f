/*
 * Shows the user's collected videos in a vertical RefreshRecyclerView, loading 10 items per page
 * through api.mineCollArt with type "2". Refresh releases every GSY player and resets page to 1,
 * and load-more increments page; both then call loadDatas. When wifiAutoPlay is set and the
 * network type is 0, scrolling starts the player of the first visible row. A broadcast removes a
 * visible row by relation id. All players are released when the fragment is hidden or destroyed.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.ArtDetailActivity;
import com.seltazo.danque.adapters.MineCollVideoAdapter;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.GsyLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * 我的收藏-视频
 */
public class MineCollVideoFragment1 extends BaseFragment {
    private MineCollVideoAdapter adapter;
    /**
     * One-based page number sent with each request; page 1 replaces the list and higher pages
     * append.
     */
    private int page = 1;

    RefreshRecyclerView refreshLayout;
    boolean wifiAutoPlay;
    /**
     * Index of the last auto-started row. It starts at 0, so row 0 is not auto-started by
     * scrolling until another row has played first.
     */
    int playPosition = 0;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_art_coll;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        refreshLayout.setLayoutManager(linearLayoutManager);
        refreshLayout.getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Removing the item animator keeps rows from animating on partial updates and removals.
        refreshLayout.getRecyclerView().setItemAnimator(null);
        wifiAutoPlay = SPUtil.getBoolean(context, "INFOS", "INFOS_WIFI_AUTO_PLAY", false);
        adapter = new MineCollVideoAdapter(context);
        refreshLayout.setAdapter(adapter);


        // Players are released before the reload so no video keeps playing in a row that is about
        // to be replaced.
        refreshLayout.setRefreshAction(() -> {
            GSYVideoManager.releaseAllVideos();
            adapter.refreshGsy();
            page = 1;
            loadDatas();
        });
        refreshLayout.setLoadMoreAction(() -> {
            page += 1;
            loadDatas();
        });
        adapter.setiClickListener(new IClickListener<Art>() {
            @Override
            public void onClick(Art art, int pos) {
                Intent intent = new Intent(context, ArtDetailActivity.class);
                // Opens the detail page with the relation id, while the delete request below uses
                // the collection record's own getId().
                intent.putExtra("ID", art.getRelation_id());
                startActivity(intent);
            }
        });
        adapter.setiDelClickListener(new IClickListener<Art>() {
            @Override
            public void onClick(Art art, int pos) {
                api.artDelColl(art.getId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        adapter.remove(art);
                    }
                });
            }
        });

        // Deferred with post until the list has been laid out. The gsyLayouts list reference is
        // captured once here, and each scroll reads from that same list.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                List<GsyLayout> gsyLayouts = adapter.getGsyLayouts();
                refreshLayout.setScrolled(new RefreshRecyclerView.IScrollListener() {
                    @Override
                    public void scroll(RecyclerView recyclerView, int dy) {
                        int startPos = linearLayoutManager.findFirstVisibleItemPosition();
                        // Auto-play needs a valid first-visible index that is within the known
                        // players and differs from the last started one, plus the preference and
                        // network type 0.
                        if (startPos >= 0 && startPos < gsyLayouts.size() && playPosition != startPos && wifiAutoPlay && CommonUtils.getNetworkType(context.getApplicationContext()) == 0) {
                            GsyLayout gsyLayout = gsyLayouts.get(startPos);
                            gsyLayout.getGsyvVideo().startPlayLogic();
                            playPosition = startPos;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_MINE_COLL_REFRASH".equals(action)) {
            String artId = intent.getStringExtra("ID");
            refreshItem(artId);
        }
    }

    /**
     * Only the currently visible range is scanned, so a matching row that is off screen is not
     * removed. A first position of -1 ends the loop at once because of the i >= 0 test.
     */
    private void refreshItem(String artId) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) refreshLayout.getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            int startIndex = layoutManager.findFirstVisibleItemPosition();
            int endIndex = layoutManager.findLastVisibleItemPosition();
            LogUtils.e(startIndex + "   " + endIndex);
            // At most one row is removed, the first visible one whose relation id equals artId.
            for (int i = startIndex; i >= 0 && i <= endIndex; i++) {
                Art art = adapter.getData().get(i);
                if (art.getRelation_id().equals(artId)) {
                    adapter.remove(art);
                    break;
                }
            }
            adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex);
        }
    }

    @Override
    public void loadDatas() {
        // Requests 10 items per page; the third argument "2" selects the collection type sent to
        // the server.
        api.mineCollArt(page, 10, "2", new IBaseRequestImp<List<Art>>() {
            @Override
            public void onRequestSuccess(List<Art> arts) {
                if (page == 1) {
                    adapter.clear();
                    if (null != arts && arts.size() > 0) {
                        adapter.addAll(arts);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                } else {
                    if (null != arts && arts.size() > 0) {
                        adapter.addAll(arts);
                    }
                }
                // A short or null page (fewer than 10 items) marks the list as having no more
                // data.
                if (arts == null || arts.size() < 10) {
                    refreshLayout.disableNoMore();
                }
                refreshLayout.dismissSwipeRefresh();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // A failed first page empties the list and stops the refresh spinner; a failed
                // later page only marks no more data, leaving page already incremented.
                if (page == 1) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.disableNoMore();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the user's view stops every GSY player, including any started by auto-play.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
