/*
 * Shows a two-column staggered grid of items fetched page by page through api.getCollVideoList,
 * and handles opening, deleting and liking them. Each request after the first passes a cursor
 * taken from the last loaded item. created wires the refresh and load-more listeners and the
 * adapter's click handlers. initVideo fills both the adapter and homeVideoBeans, replacing them
 * when page is 1 and appending otherwise, so the two lists stay index-aligned. A status overlay
 * covers the no-network, empty and error cases, and tapping it triggers a refresh. jumpType is
 * handed to the adapter only inside created, while requests read jumpType and userId each time
 * they are sent.
 */
package com.seltazo.danque.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.adapters.HomeMainVideoAdapter;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.interfaces.IViewClickListener;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.MMStaggeredGridLayoutManager;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class MineCollVideoFragment extends BaseFragment {
    /**
     * These views are filled by MineCollVideoFragment_ViewBinding and set back to null by its
     * unbind, which is why the delayed and network callbacks check mRefreshLayout or mBaseStatus
     * for null first.
     */
    RecyclerView recyclerView;
    CustomSmartRefreshLayout mRefreshLayout;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    private HomeMainVideoAdapter adapter;
    /**
     * A value of 1 means the next successful response replaces the whole list; any higher value
     * means it is appended.
     */
    private int page = 1;
    private boolean isFontChange;
    /**
     * Paging cursor sent with each request: 0 for the first page, otherwise the getPageId() of the
     * last loaded bean.
     */
    private int pageId = 0;
    /**
     * isHasNext holds the last response's hasNext flag and gates loadMore; loadDatas skips loading
     * while isSearch is true.
     */
    private boolean isHasNext = true, isSearch;
    boolean wifiAutoPlay;
    String keywords;
    /**
     * Mirrors the adapter rows index for index, because delete and advert-play lookups use its
     * indexes. On page 1 it is replaced by the response's own list object, so later appends and
     * clear() act on that list.
     */
    private List<JingHuaBean> homeVideoBeans = new ArrayList<>();
    private int userId;

    private int jumpType;

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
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
    public void created(View view) {
        wifiAutoPlay = SPUtil.getBoolean(context, "INFOS", "INFOS_WIFI_AUTO_PLAY", false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        mBaseStatus.setVisibility(View.VISIBLE);
        // Tapping the overlay goes through autoRefresh, so it reaches refreshData by the same
        // delayed path as a pull-to-refresh.
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());

        adapter = new HomeMainVideoAdapter(context);

        MMStaggeredGridLayoutManager manager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
        // gaps as it scrolls.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setHasBanner(false);
        adapter.setJumpType(jumpType);
        // Routing rules: an advert with advertType 2 opens its url in WebUrlNewActivity (jumpType
        // 1) or in an external viewer (jumpType 2), and only when the url is non-empty. An advert
        // with advertType 3 plays the preceding item. A non-advert of type 2 opens PlayActivity,
        // and every other type opens its H5 url.
        adapter.setiClickListener((bean, i) -> {
            if (bean.isAdvert()) {
                if (bean.getAdvertType() == 2) {
                    if (bean.getJumpType() == 1) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent(context, WebUrlNewActivity.class);
                            intent.putExtra("WEB_TITLE", bean.getTitle());
                            intent.putExtra("WEB_URL", bean.getUrl());
                            intent.putExtra("WEB_TYPE", bean.getType());
                            startActivity(intent);
                        }
                    } else if (bean.getJumpType() == 2) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(bean.getUrl());
                            intent.setData(content_url);
                            // FLAG_ACTIVITY_NEW_TASK lets the external handler start in its own
                            // task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }

                } else if (bean.getAdvertType() == 3) {
                    // Only positions above 1 are handled. For example, i = 3 plays
                    // homeVideoBeans[2] and passes this advert's url as INRO_URL.
                    if (i > 1) {
                        JingHuaBean bean1 = homeVideoBeans.get(i - 1);
                        Intent intent = new Intent(context, PlayActivity.class);
                        intent.putExtra("POS", i);
                        intent.putExtra("ID", bean1.getId());
                        intent.putExtra("INRO_URL", bean.getUrl());
                        intent.putExtra("TYPE", bean.getType());
                        startActivity(intent);
                    }
                }


            } else {
                if (bean.getType() == 2) {
                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("POS", i);
                    // Passes the fixed JUMP_TYPE 101 together with this fragment's jumpType, so
                    // PlayActivity receives the clicked position and the list source.
                    intent.putExtra("JUMP_TYPE", 101);
                    intent.putExtra("JUMP_TYPE_COLL", jumpType);
                    intent.putExtra("IS_LOAD", true);
                    intent.putExtra("ID", bean.getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebUrlNewActivity.class);
                    intent.putExtra("WEB_TITLE", bean.getTitle());
                    intent.putExtra("WEB_URL", bean.getH5Url());
                    intent.putExtra("WEB_TYPE", bean.getType());
                    startActivity(intent);
                }
            }
        });
        adapter.setiDelClickListener(new IViewClickListener<JingHuaBean>() {
            @Override
            public void onClick(JingHuaBean jingHuaBean, View v, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The delete request is sent only from the positive button; the negative button
                // just closes the dialog.
                builder.setTitle("是否确定删除内容");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        api.doDelDynamic(jumpType, jingHuaBean.getId(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String s) {
                                if (adapter == null)
                                    return;
                                // The bean is located with indexOf rather than the click position,
                                // so earlier removals do not shift it. Index 0 reloads the whole
                                // list, a positive index removes one row from both lists, and -1
                                // does nothing.
                                int index = homeVideoBeans.indexOf(jingHuaBean);
                                if (index == 0) {
                                    refreshData();
                                } else if (index > 0) {
                                    homeVideoBeans.remove(index);
                                    adapter.remove(index);
                                }
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });
        adapter.setiDZClickListener(new IViewClickListener<JingHuaBean>() {
            @Override
            public void onClick(JingHuaBean jingHuaBean, View v, int position) {
                // An isLike of 0 sends "like" and an isLike of 1 sends "cancel"; any other value
                // sends nothing. On success the count moves by one, the flag flips, and the row is
                // rebound with the "update" payload instead of a full rebind.
                if (jingHuaBean.getIsLike() == 0) {
                    api.doDZItem(getChildFragmentManager(), jingHuaBean.getId(), "like", jingHuaBean.getLikeType(), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                            jingHuaBean.setLikeNum(jingHuaBean.getLikeNum() + 1);
                            jingHuaBean.setIsLike(1);
                            adapter.notifyItemChanged(position, "update");
                        }
                    });
                } else if (jingHuaBean.getIsLike() == 1) {
                    api.doDZItem(getChildFragmentManager(), jingHuaBean.getId(), "cancel", jingHuaBean.getLikeType(), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                            jingHuaBean.setLikeNum(jingHuaBean.getLikeNum() - 1);
                            jingHuaBean.setIsLike(0);
                            adapter.notifyItemChanged(position, "update");
                        }
                    });
                }
            }
        });
    }

    private void initVideo() {
        // When offline, no request is made: the overlay shows the no-network image and the
        // load-more spinner is stopped.
        if (!BaseUtils.isNetworkConnected(getActivity())) {
            mBaseStatus.setVisibility(View.VISIBLE);
            base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.no_net));
            base_tv_msg.setText("加载失败\n点击屏幕重新加载");
            mRefreshLayout.finishLoadMore();
            return;
        }
        api.getCollVideoList(jumpType, pageId, userId, 0, new IBaseRequestImp<JingHuaData>() {
            @Override
            public void onRequestSuccess(JingHuaData data) {
                // mBaseStatus is null once the views are unbound, so the response is dropped if
                // the fragment's views are gone.
                if (mBaseStatus == null) return;
                // isHasNext and the list change only on a non-empty result. An empty or null
                // result shows the empty overlay on page 1, or the adapter's no-more footer on
                // later pages.
                if (data != null && data.getList().size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.isHasNext();
                    List<JingHuaBean> list = data.getList();
                    if (page == 1) {
                        adapter.clear();
                        homeVideoBeans = list;
                        adapter.addAll(homeVideoBeans);
                        // Returns to the top because a page-1 result replaces every row.
                        recyclerView.scrollToPosition(0);
                    } else {
                        homeVideoBeans.addAll(list);
                        adapter.addAll(list);
                    }
                } else {
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                      mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        adapter.showNoMore();
                    }
                }
                // Load-more is finished on every path, so the footer never stays spinning after a
                // response.
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mBaseStatus == null) return;
                // A failure on a later page leaves the loaded rows and the overlay unchanged.
                if (page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void loadMore(RefreshLayout refreshLayout) {
        if (null == mRefreshLayout)
            return;
        // The work runs 1500 ms later, so mRefreshLayout is checked again because the views may
        // have been unbound during the wait.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (null != mRefreshLayout) {
                if (isHasNext) {
                    // With no loaded item there is no cursor to send, so loading stops without a
                    // request.
                    if (homeVideoBeans.isEmpty()) {
                        mRefreshLayout.finishLoadMore();
                        return;
                    }
                    page += 1;
                    // The cursor is the last item's pageId; for example, if the last bean has
                    // pageId 57, the next request asks for items after 57.
                    pageId = homeVideoBeans.get(homeVideoBeans.size() - 1).getPageId();
                    initVideo();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
                }
            }
        }, 1500);
    }

    private void refresh(RefreshLayout refreshLayout) {
        // finishRefresh is called as soon as the request starts, without waiting for its response.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (null != mRefreshLayout) {
                refreshData();
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }

    /**
     * Resets all paging state before loading, so initVideo sees page 1 and replaces the list.
     * Clearing homeVideoBeans first makes loadMore stop early if the reload comes back empty.
     */
    private void refreshData() {
        adapter.refreshGsy();
        page = 1;
        pageId = 0;
        isHasNext = true;
        homeVideoBeans.clear();
        initVideo();
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // When the fragment is visible and the adapter exists, the change is applied at once and
        // the flag is cleared; otherwise isFontChange stays true.
        if ("ACTION_FONT_REFRASH".endsWith(action)) {
            isFontChange = true;
            if (getUserVisibleHint()) {
                if (adapter != null) {
                    adapter.change();
                    adapter.notifyDataSetChanged();
                    isFontChange = false;
                }
            }
        }
    }

    @Override
    public void loadDatas() {
        if (!isSearch)
            initVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
