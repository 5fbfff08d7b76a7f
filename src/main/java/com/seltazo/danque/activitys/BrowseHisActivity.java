/*
 * Shows the user's browsing history as a paged, pull-to-refresh list with two tabs, and auto-plays
 * embedded videos while scrolling. onBaseCreate wires the list, its refresh and load-more actions,
 * and the item click and delete handlers, then calls initTabs. Each tab click sets type and page
 * and calls loadDatas, which requests ten items and either replaces or appends the adapter
 * contents. The page, type and playPosition fields are shared by these callbacks, and
 * GSYVideoManager follows the activity's pause, resume, back and destroy events.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.BrowseAdapter;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.GsyLayout;
import com.seltazo.danque.views.TabsLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class BrowseHisActivity extends BaseActivity {
    TextView tvNavTitle;
    ImageView ivNavBack;
    FontLayout layoutTitle;
    TabsLayout tabsLayout;
    RefreshRecyclerView refreshLayout;
    /**
     * 1-based page sent to the server; refresh and tab clicks reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;

    private BrowseAdapter adapter;

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_his_browse;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("浏览历史");
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    /**
     * Read once in onBaseCreate, so a change made elsewhere is not seen until the screen is
     * created again.
     */
    boolean wifiAutoPlay;
    /**
     * Item whose video was last auto-started; it starts at 0, so item 0 is not auto-started until
     * another item has played.
     */
    int playPosition = 0;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        refreshLayout.setLayoutManager(linearLayoutManager);
        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator, rows appear and disappear without animation when the list is
        // cleared, appended or trimmed.
        refreshLayout.getRecyclerView().setItemAnimator(null);

        wifiAutoPlay = SPUtil.getBoolean(this, "INFOS", "INFOS_WIFI_AUTO_PLAY", false);
        adapter = new BrowseAdapter(this);
        refreshLayout.setAdapter(adapter);
        // Refresh calls refreshGsy on the adapter, then reloads page 1, which makes loadDatas
        // clear the list first.
        refreshLayout.setRefreshAction(() -> {
            adapter.refreshGsy();
            page = 1;
            loadDatas();
        });
        // The page is advanced first, so loadDatas sees page > 1 and appends instead of clearing.
        refreshLayout.setLoadMoreAction(() -> {
            page++;
            loadDatas();
        });
        adapter.setiClickListener(new IClickListener<Art>() {
            @Override
            public void onClick(Art data, int position) {
                Intent intent = new Intent(BrowseHisActivity.this, ArtDetailActivity.class);
                // Opening passes the article id, while deleting below sends the history entry's
                // own id from getId.
                intent.putExtra("ID", data.getArticle_id());
                startActivity(intent);
            }
        });

        adapter.setiDelClickListener(new IClickListener<Art>() {
            @Override
            public void onClick(final Art data, int position) {
                // The row is removed only in the success callback, so it stays if the request
                // fails.
                api.mineHisDel(data.getId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String success) {
                        adapter.remove(data);
                    }
                });
            }
        });
        initTabs();

        // Posted so it runs after the current setup finishes; the adapter's GsyLayouts list is
        // read at that moment.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                final List<GsyLayout> gsyLayouts = adapter.getGsyLayouts();
                refreshLayout.setScrolled(new RefreshRecyclerView.IScrollListener() {
                    @Override
                    public void scroll(RecyclerView recyclerView, int dy) {
                        // Uses the first visible item, e.g. row 3 at the top gives 3, and that
                        // row's video is the one started.
                        int lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // A position of -1 (nothing visible) or beyond gsyLayouts is ignored, so
                        // get never goes out of bounds.
                        if (lastPosition >= 0 && lastPosition < gsyLayouts.size()) {
                            if (playPosition != lastPosition) {
                                // Needs both the stored preference and CommonUtils.getNetworkType
                                // returning 0; otherwise playPosition is not updated.
                                if (wifiAutoPlay)
                                    if (CommonUtils.getNetworkType(getApplicationContext()) == 0) {
                                        gsyLayouts.get(lastPosition).getGsyvVideo().startPlayLogic();
                                        playPosition = lastPosition;
                                    }
                            }
                        }
                    }
                });
            }
        });
    }

    private void initTabs() {
        // Tab index i becomes request type i + 1, so the first tab loads type 1 and the second
        // type 2.
        String tabs[] = {"图文", "视频"};
        List<RadioButton> rbs = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_sub_top_home, null);
            radioButton.setText(tabs[i]);
            rbs.add(radioButton);
        }

        tabsLayout.addRBs(rbs);
        tabsLayout.setiTabClickListener(new TabsLayout.ITabClickListener() {
            @Override
            public void onTabClick(int position) {
                LogUtils.e("onTabClick = " + position);
                // Restarting at page 1 replaces the list, and all videos are released because
                // their rows are about to be cleared.
                type = (position + 1);
                page = 1;
                loadDatas();
                GSYVideoManager.releaseAllVideos();
            }
        });

        tabsLayout.scrollTo(0);
    }

    /**
     * Sent as a string; 0 until a tab is clicked.
     */
    private int type = 0;

    private void loadDatas() {
        // Ten items per page; a page shorter than ten ends paging below.
        api.mineHis(page, 10, type + "", new IBaseRequestImp<List<Art>>() {
            @Override
            public void onRequestSuccess(List<Art> success) {
                // Page 1 always clears, so an empty first page shows an empty list; the jump to
                // the top happens only when rows were loaded.
                if (page == 1) {
                    adapter.clear();
                    if (success != null && success.size() > 0) {
                        adapter.addAll(success);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                } else {
                    if (success != null && success.size() > 0) {
                        adapter.addAll(success);
                    }
                }

                // A null or short page, e.g. 7 of 10, means nothing more to load, so load-more is
                // turned off.
                if (success == null || success.size() < 10) {
                    refreshLayout.disableNoMore();
                }

                refreshLayout.dismissSwipeRefresh();
            }

            @Override
            public void onRequestError(int code, String error) {
                super.onRequestError(code, error);
                // A failed first page empties the list and stops the spinner; a failed later page
                // keeps loaded rows and disables load-more.
                if (page == 1) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.disableNoMore();
                }
            }
        });


    }

    /**
     * Bound to the back icon by BrowseHisActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player is in full screen, back only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
