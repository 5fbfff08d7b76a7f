/*
 * Shows a paged, scrolling list of video, ad and recommendation rows in one of two modes chosen by
 * the boolean "CODE" argument: a home feed or a keyword search. Pull-to-refresh and load-more each
 * wait 1500 ms on the refresh layout and then call refreshData or issue the next-page request.
 * While page is 1 a response replaces the stored list and scrolls to the top; later pages are
 * appended. Home requests page by the id and create timestamp of the last item received, and
 * search pages by the id of the last entry in homeVideoBeans. The row listeners set up in created
 * open detail, web or external pages and send block or follow requests, removing rows when the
 * request succeeds, while the lifecycle methods pause, resume and release GSYVideoManager playback
 * and save and restore the TimeManager video status.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.VideoDetailActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.adapters.HomeVideoAdapter;
import com.seltazo.danque.beans.Adv;
import com.seltazo.danque.beans.HomeVideo;
import com.seltazo.danque.beans.HomeVideoParam;
import com.seltazo.danque.beans.Recommend;
import com.seltazo.danque.beans.TitleHeightBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.SearchParams;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.utils.IntentUtils;
import com.seltazo.danque.utils.TimeManager;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeVideoFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    /**
     * Overlay shown over the list for the no-network, empty and error states, with base_img and
     * base_tv_msg set to match each state.
     */
    @BindView(R.id.base_status)
    RelativeLayout mBaseStatus;

    @BindView(R.id.base_img)
    ImageView base_img;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    /**
     * Null until created runs; setSearch and refreshData test it to tell whether the view has been
     * set up yet.
     */
    HomeVideoAdapter adapter;
    /**
     * 1 while the first batch is being loaded; searchVideo and getGuanzhuMens replace the list on
     * 1 and append on anything higher, and an empty page 1 shows the empty overlay instead of the
     * no-more footer.
     */
    private int page = 1;
    /**
     * Paging cursor for the home feed: the id of the last item in the latest home response, sent
     * as videoId on the next "page_down" request.
     */
    private int itemId;
    /**
     * Entries the fragment tracks alongside the adapter; for page 1 it is replaced by the response
     * list itself, so later appends go into that same list object.
     */
    List<HomeVideo.ListBean> homeVideoBeans = new ArrayList<>();
    List<HomeVideo.ListBean> homeAdBeans = new ArrayList<>();
    List<Recommend> mRecommends = new ArrayList<>();
    /**
     * Read by loadMore to choose between fetching another page and showing the no-more-data
     * footer; set from the response and cleared when offline.
     */
    private boolean isHasNext;
    /**
     * Create timestamp of the last home item, sent together with itemId as the cursor for the next
     * page.
     */
    private String itemCreateTimestamp;
    /**
     * Set when a font-change broadcast arrives and cleared once the adapter has been redrawn with
     * the new font.
     */
    private boolean isFontChange;
    private boolean isSearch;
    private String keywords;
    /**
     * Running vertical scroll offset: each onScrolled subtracts dy, so its absolute value is the
     * distance scrolled from the top.
     */
    private int totalNew = 0;
    private int totalOld = 0;
    private TimeManager mTimeManager;
    /**
     * Video status read from the TimeManager when the fragment pauses or is destroyed; onResume
     * restarts playback only when it is 1.
     */
    private int mVideoStatus;
    boolean wifiAutoPlay;


    /**
     * Home-feed instance: with CODE false, loadDatas fetches the feed as soon as it is called.
     */
    public static HomeVideoFragment getInstance() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("CODE", false);
        HomeVideoFragment fragment = new HomeVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search instance: with CODE true, loadDatas fetches nothing and the list stays empty until
     * setSearch supplies keywords.
     */
    public static HomeVideoFragment getSearchInstance() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("CODE", true);
        HomeVideoFragment fragment = new HomeVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child_video;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View rootView) {
        // The arguments come from the factory methods; for a fragment created without arguments,
        // getArguments() returns null and this line throws.
        isSearch = getArguments().getBoolean("CODE");
        wifiAutoPlay = SPUtil.getBoolean(context, "INFOS", "INFOS_WIFI_AUTO_PLAY", false);
        // The same TimeManager is passed to the adapter below and is paused, resumed and stopped
        // by onPause, onResume and onDestroy.
        mTimeManager = new TimeManager(context, api, getChildFragmentManager(), 7);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // The status overlay stays visible until the first non-empty response hides it; tapping it
        // calls autoRefresh, which goes through refresh and reloads page 1.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        adapter = new HomeVideoAdapter(context, mTimeManager);

        //分割线
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_item);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: two scrolls down of dy 30 each take totalNew from 0 to -30 and then
                // -60, so the event carries 60 and the latest dy of 30; totalOld keeps the value
                // from before the last step.
                totalOld = totalNew;
                totalNew = totalNew - dy;
                EventBus.getDefault().post(new TitleHeightBean(Math.abs(totalNew),dy));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        adapter.setHasBanner(false);

        adapter.setIsSearch(isSearch);

        // Routes a row tap: an empty H5 URL opens a video, otherwise the row is an ad or a web
        // page.
        adapter.setiClickListener((bean, position) -> {
            if (TextUtils.isEmpty(bean.getH5Url())) {
                if (isSearch) {
                    // Search results go through IntentUtils.jumpToPlay; home rows open
                    // VideoDetailActivity with the id passed as a string extra.
                    IntentUtils.jumpToPlay(context, api, bean.getId(), 2);
                } else {
                    //首页跳转
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("ID", bean.getId() + "");
                    startActivity(intent);
                }
            } else {
                // advType 1 rows carry an Adv as JSON in advTypeData; jumpType 1 opens it in
                // WebUrlNewActivity, 2 hands the URL to the system through ACTION_VIEW, and any
                // other value does nothing.
                if (bean.getAdvType()==1) {
                    Adv adv = new Gson().fromJson(bean.getAdvTypeData(), Adv.class);
                    if (adv.getJumpType()==1) {
                        Intent intent = new Intent(context, WebUrlNewActivity.class);
                        intent.putExtra("WEB_TITLE", adv.getTitle());
                        intent.putExtra("WEB_URL", adv.getUrl());
                        startActivity(intent);
                    } else if (adv.getJumpType()==2) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(adv.getUrl()));
                        startActivity(intent);
                    }
                } else {
                    // Any other advType shows the row's H5 URL in the in-app web page, titled with
                    // the video title.
                    Intent intent = new Intent(context, WebUrlNewActivity.class);
                    intent.putExtra("WEB_TITLE", bean.getVideoTitle());
                    intent.putExtra("WEB_URL", bean.getH5Url());
                    startActivity(intent);
                }

            }

        });

        adapter.setiVideoPlayedListener((bean, position) -> {
        });
        // Block menu for a video row: a bubble anchored to the tapped view with two choices, block
        // this item or block its source, both shown with the source name.
        adapter.setiPingbiClickListener((bean, view, position) -> {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_view, null);
            LinearLayout llNoin = popupView.findViewById(R.id.ll_noin);
            TextView tvPingbi = popupView.findViewById(R.id.tv_pingbi);
            tvPingbi.setText("屏蔽来源：" + bean.getSource());

            BubbleDialog dialog = new BubbleDialog(getActivity()).addContentView(popupView)
                    .setClickedView(view)
                    .setPosition(BubbleDialog.Position.LEFT)
                    .setTransParentBackground()
                    .calBar(true);
            llNoin.setOnClickListener(v -> {
                // Type 2 blocks this item by its id; on success the row at the position captured
                // when the menu opened is removed.
                api.pingbi(String.valueOf(bean.getId()), 2, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String homeVideo) {
                        if (adapter == null) {
                            return;
                        }
                        adapter.remove(position);
                        ToastUtil.showShort(getActivity(), "已屏蔽该推荐");
                    }
                });
                // The dialog closes at once, without waiting for the response.
                dialog.dismiss();
            });
            tvPingbi.setOnClickListener(v -> {
                // Type 10 blocks by advertising source id, so every loaded row from that source is
                // removed on success.
                api.pingbi(String.valueOf(bean.getAdvertisinSourceId()), 10, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String str) {
                        if (adapter == null) {
                            return;
                        }
                        // Walks from the end so that removing index i leaves the lower indices
                        // still to be checked in place.
                        for (int i = homeVideoBeans.size() - 1; i >= 0; i--) {
                            if (homeVideoBeans.get(i).getAdvertisinSourceId() == bean.getAdvertisinSourceId()) {
                                adapter.remove(i);
                            }
                        }

                        ToastUtil.showShort(getActivity(), "已屏蔽该来源");
                    }
                });
                dialog.dismiss();
            });
            dialog.show();
        });

        // Ad tap: the same jumpType rule as advType 1 rows, with 1 opening the in-app web page and
        // 2 the external viewer.
        adapter.setiAdvClickListener((adv, position) -> {
            if (adv.getJumpType()==1) {
                Intent intent = new Intent(context, WebUrlNewActivity.class);
                intent.putExtra("WEB_TITLE",adv.getTitle());
                intent.putExtra("WEB_URL",adv.getUrl());
                startActivity(intent);
            } else if (adv.getJumpType()==2) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adv.getUrl()));
                startActivity(intent);
            }
        });

        // Follow request for a recommended user, sent with the user id as a string.
        adapter.setiRecommendClickListener((recommendAdapter, recommend, position, childPosition, index) -> api.followFocus(String.valueOf(recommend.getUserId()),
                new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String str) {
                        ToastUtil.showShort(getActivity(), "已关注");
                        // On success the follow count is bumped on the recommend object and the
                        // card is removed from the inner recommendation list at childPosition.
                        recommend.setFollowNum(recommend.getFollowNum() +1);
                        recommendAdapter.notifyItemRemoved(childPosition);
                        for (int i = 0; i <mRecommends.size() ; i++) {
                            if (childPosition==mRecommends.size()-1){
                                adapter.remove(position);
                            }

                        }

                    }
                }));

        // Block menu for an ad row; the item choice sends the ad id with the type given by the
        // adapter.
        adapter.setIAdvPingbiClickListener((view, adv, position, type) -> {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_view, null);
            LinearLayout llNoin = popupView.findViewById(R.id.ll_noin);
            TextView tvPingbi = popupView.findViewById(R.id.tv_pingbi);
            tvPingbi.setText("屏蔽来源：" + adv.getSource());
            BubbleDialog dialog = new BubbleDialog(getActivity()).addContentView(popupView)
                    .setClickedView(view)
                    .setPosition(BubbleDialog.Position.LEFT)
                    .setTransParentBackground()
                    .calBar(true);
            llNoin.setOnClickListener(v -> {
                api.pingbi(String.valueOf(adv.getId()), type, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String str) {
                        ToastUtil.showShort(getActivity(), "已屏蔽该推荐");
                        adapter.remove(position);
                    }
                });
                dialog.dismiss();
            });
            tvPingbi.setOnClickListener(v -> {
                // Blocking the source sends the ad's own id with type 10.
                api.pingbi(String.valueOf(adv.getId()), 10, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String str) {
                        if (adapter == null) {
                            return;
                        }
                        ToastUtil.showShort(getActivity(), "已屏蔽该来源");

                        for (int i = 0; i < homeAdBeans.size(); i++) {
                            if (homeAdBeans.get(i).getAdvertisinSourceId() == adv.getAdvertisinSourceId()) {
                                adapter.remove(i);
                            }
                        }
                    }
                });
                dialog.dismiss();
            });
            dialog.show();
        });
        // Block menu for the recommended-users row: only the block-this-item choice is offered,
        // and it sends an empty id with the adapter-supplied type.
        adapter.setIRemdMensPingbiClickListener((view, list, position, type) -> {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_view, null);
            LinearLayout llNoin = popupView.findViewById(R.id.ll_noin);
            TextView tvPingbi = popupView.findViewById(R.id.tv_pingbi);
            tvPingbi.setVisibility(View.GONE);
            BubbleDialog dialog = new BubbleDialog(getActivity()).addContentView(popupView)
                    .setClickedView(view)
                    .setPosition(BubbleDialog.Position.LEFT)
                    .setTransParentBackground()
                    .calBar(true);
            llNoin.setOnClickListener(v -> {
                api.pingbi("", type, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String str) {
                        ToastUtil.showShort(getActivity(), "已屏蔽该推荐");
                        adapter.remove(position);
                    }
                });
                dialog.dismiss();
            });

            dialog.show();
        });
    }

    /**
     * Switches to search mode with new keywords and loads their first page; the adapter and list
     * clears are skipped when created has not run yet.
     */
    public void setSearch(String text) {
        isSearch = true;
        keywords = text;
        if (adapter != null)
            adapter.clear();
        if (adapter != null)
            homeVideoBeans.clear();
        if (adapter != null)
            homeAdBeans.clear();
        // Resetting page to 1 makes the response replace the rows instead of appending to them.
        page = 1;
        searchVideo(0);
    }

    /**
     * itemId is the id of the last result already shown, or 0 for the first page; keywords come
     * from the last setSearch call.
     */
    public void searchVideo(int itemId) {
        // Offline: the load-more spinner stops, further paging is disabled and the no-network
        // overlay invites a tap to reload.
        if (!BaseUtils.isNetworkConnected(getActivity())) {
            isHasNext = false;
            mRefreshLayout.finishLoadMore();
            mBaseStatus.setVisibility(View.VISIBLE);
            base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.no_net));
            base_tv_msg.setText("加载失败\n点击屏幕重新加载");
            return;
        }

        SearchParams params = new SearchParams();
        params.setText(keywords);
        params.setPageId(itemId);
        String s = new Gson().toJson(params);
        api.searchHomeVideo(s, new IBaseRequestImp<HomeVideo>() {
            @Override
            public void onRequestSuccess(HomeVideo videoBean) {
                // An empty or missing response shows the empty overlay on page 1, and on later
                // pages only the adapter's no-more footer.
                if (videoBean == null || videoBean.getList().size() <= 0) {
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        adapter.showNoMore();
                    }
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                isHasNext = true;
                mBaseStatus.setVisibility(View.GONE);
                // The true set just above is overwritten by the server's hasNext flag.
                isHasNext = videoBean.isHasNext();
                List<HomeVideo.ListBean> list = videoBean.getList();
                if (page == 1) {
                    // The response list itself becomes homeVideoBeans before being handed to the
                    // adapter.
                    homeVideoBeans = list;
                    adapter.addAll(homeVideoBeans);
                    recyclerView.scrollToPosition(0);
                } else {
                    homeVideoBeans.addAll(list);
                    adapter.addAll(list);
                }
                // The load-more spinner is finished here as well as on empty results and errors.
                mRefreshLayout.finishLoadMore();
            }
            @Override
            public void onRequestError(int code, String msg) {super.onRequestError(code, msg);
                mRefreshLayout.finishLoadMore();
                // On a failed later page the loaded rows stay and only the spinner stops; on page
                // 1 the empty overlay is shown.
                if (page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }}
        });
    }

    /**
     * Requests the home feed: action "refresh" with videoId 0 and timestamp "0" starts from the
     * top, while "page_down" with the last id and timestamp asks for what follows them.
     */
    private void initVideo(String videoId, String action, String createTimestamp) {
        if (!BaseUtils.isNetworkConnected(getActivity())) {
            isHasNext = false;
            mRefreshLayout.finishLoadMore();
            mBaseStatus.setVisibility(View.VISIBLE);
            base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.no_net));
            base_tv_msg.setText("加载失败\n点击屏幕重新加载");
            return;
        }
        HomeVideoParam param = new HomeVideoParam();
        param.setAction(action);
        param.setCreateTimestamp(createTimestamp);
        // videoId must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // Refresh passes "0".
        param.setVideoId(Integer.valueOf(videoId));
        String jsonStr = new Gson().toJson(param);
        api.homeVideo(jsonStr, new IBaseRequestImp<HomeVideo>() {
            @Override
            public void onRequestSuccess(HomeVideo videoBean) {
                // Empty responses choose between the empty overlay and the no-more footer by page,
                // the same way as in searchVideo.
                if (videoBean == null || videoBean.getList().size() <= 0) {
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        adapter.showNoMore();
                    }
                    return;
                }

                isHasNext = true;
                mBaseStatus.setVisibility(View.GONE);
                isHasNext = videoBean.isHasNext();
                List<HomeVideo.ListBean> list = videoBean.getList();
                // Example: if the last item has id 532, the next load-more sends videoId 532 with
                // that item's create timestamp.
                itemId = list.get(list.size() - 1).getId();
                itemCreateTimestamp = list.get(list.size() - 1).getCreateTimestamp();
                getAd(list);
            }

            @Override
            public void onRequestError(int code, String msg) {super.onRequestError(code, msg);
                base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);}
        });
    }

    private void getAd(List<HomeVideo.ListBean> list) {
    }

    /**
     * Fetches up to 10 recommended users for the current page, appends them as one synthetic row
     * to list, and then shows list.
     */
    private void getGuanzhuMens(List<HomeVideo.ListBean> list,boolean isHas) {
        api.getRecommendList(1, page, 10, new IBaseRequestImp<List<Recommend>>() {
            @Override
            public void onRequestSuccess(List<Recommend> recommends) {
                if (recommends != null) {
                    mRecommends = recommends;
                    // The synthetic row has advType 2, the recommendations serialised to JSON in
                    // advTypeData and the page it belongs to.
                    HomeVideo.ListBean listBean = new HomeVideo.ListBean();
                    listBean.setAdvType(2);
                    listBean.setAdvTypeData(new Gson().toJson(recommends));
                    listBean.setPage(page);
                    // Adds to the caller's list, so that list grows by one.
                    list.add(listBean);
                }
                if (list.size() > 0) {
                    // Page 1 replaces homeVideoBeans with list and scrolls to the top; later pages
                    // append to it.
                    if (page == 1) {
                        homeVideoBeans = list;
                        recyclerView.scrollToPosition(0);
                    } else {
                        homeVideoBeans.addAll(list);
                    }
                    adapter.addAll(list);
                }
                // Called on success and on error so that the load-more spinner always stops.
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Load-more handler: after a 1500 ms delay it asks for the next page, or shows the
     * no-more-data footer when isHasNext is false.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null || homeVideoBeans == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            // Checked again because the delayed task runs later, when the field may have changed.
            if (mRefreshLayout == null) {
                return;
            }
            if (isHasNext) {
                // Paging needs a last item to use as the cursor, so an empty list stops here.
                if (homeVideoBeans == null || homeVideoBeans.size() == 0) {
                    return;
                }
                // Incremented before the request, so its callback sees a page above 1 and appends.
                page++;
                if (isSearch) {
                    // Search paging uses the id of the last stored entry as pageId.
                    itemId = homeVideoBeans.get(homeVideoBeans.size() - 1).getId();
                    searchVideo(itemId);
                } else {
                    // Home paging uses the cursor saved by the last successful initVideo.
                    initVideo(itemId + "", "page_down", itemCreateTimestamp);
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }, 1500);
    }

    /**
     * Pull-to-refresh handler: waits 1500 ms, reloads page 1 and closes the header.
     */
    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout == null) {
                return;
            }
            refreshData();
            // The header closes right after the request is sent, before any response comes back.
            mRefreshLayout.finishRefresh();
        }, 1500);
    }

    /**
     * Resets to page 1, stops player state and empties the adapter and both lists, then reloads
     * the first page of whichever mode is active.
     */
    private void refreshData() {
        page = 1;
        if (adapter != null) {
            // refreshGsy is called before clear, while the adapter still holds the current rows.
            adapter.refreshGsy();
            adapter.clear();
        }
        if (homeVideoBeans != null) {
            homeVideoBeans.clear();
        }
        if (adapter != null) {
            homeAdBeans.clear();
        }
        if (isSearch) {
            // Search refresh reuses the keywords stored by setSearch.
            searchVideo(0);
        } else {
            initVideo("0", "refresh", "0");
        }

    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // endsWith is called on the constant, so the branch runs when action equals
        // "ACTION_FONT_REFRASH" or is a suffix of it, such as "FONT_REFRASH"; the login check
        // works the same way.
        if ("ACTION_FONT_REFRASH".endsWith(action)) {
            isFontChange = true;
            // When the fragment is not visible the redraw is skipped and isFontChange stays true.
            if (getUserVisibleHint()) {
                if (adapter != null) {
                    adapter.change();
                    adapter.notifyDataSetChanged();
                    isFontChange = false;
                }
            }
        } else if ("ACTION_LONGIN_SUCCEE".endsWith(action)) {
            // A login broadcast reloads page 1 of the current mode.
            refreshData();
        }
    }

    @Override
    public void loadDatas() {
        if (!isSearch) {
            initVideo("0", "refresh", "0");
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only for adapter type 5: becoming visible resumes GSY playback and becoming hidden
        // releases every video.
        if (adapter != null && adapter.getType() == 5) {

            if (isVisibleToUser) {
                GSYVideoManager.onResume();
            } else {
                GSYVideoManager.releaseAllVideos();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when the status saved in onPause was 1, and the TimeManager is set
        // back to 1 to match.
        if (mVideoStatus == 1) {
            GSYVideoManager.onResume();
            if (mTimeManager != null) mTimeManager.setVideoStatus(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null && adapter.getType() == 5) {

            GSYVideoManager.onPause();
        }
        // The current status is read before it is set to 0; in the other order onResume would
        // always find 0 and never resume.
        if (mTimeManager != null) {
            mVideoStatus = mTimeManager.getVideoStatus();
            mTimeManager.setVideoStatus(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all GSY videos for adapter type 5 and stops the TimeManager timer, saving its
        // last status first.
        if (adapter != null && adapter.getType() == 5) {
            GSYVideoManager.releaseAllVideos();
        }
        if (mTimeManager != null) {
            mVideoStatus = mTimeManager.getVideoStatus();
            mTimeManager.stopTime();
        }
    }
}
