/*
 * Shows a paged, pull-to-refresh list of notices fetched through `Api.noticePage`, and uses a
 * status panel in place of the list when offline, empty or on a first-page error. `created` wires
 * the refresh layout, adapter and row handlers, then calls `initJinghua` for the first page.
 * `refresh` and `loadMore` reset or advance the `page`/`pageId` cursor and call `initJinghua`
 * again after a 1500 ms delay. `jinghuaBeans` holds the same rows as the adapter so the last row's
 * `pageId` can seed the next request. Local broadcasts apply font changes or mark messages read
 * and reload, and `MessageEvent` notifications redraw the list; observers are added in `created`
 * and removed in `onDestroyView`.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.SpaceItemDecoration;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.NoticeNewAdapter;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.im.events.InitEvent;
import com.seltazo.danque.im.events.MessageEvent;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.utils.IntentUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.DialogConfirm;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NoticeNewFragment extends BaseFragment implements IFragmentFontChange, Observer {

    /**
     * These views are filled in by `NoticeNewFragment_ViewBinding` and become null after
     * unbinding, which is why the delayed and async callbacks check `mBaseStatus` or
     * `mRefreshLayout` for null before touching the UI.
     */
    CustomSmartRefreshLayout mRefreshLayout;
    RelativeLayout mBaseStatus;
    RecyclerView recyclerView;
    TextView base_tv_msg;
    ImageView base_img;

    /**
     * Last response from `noticePage`, stored even when it is null or has an empty list.
     */
    InteractionBean interactionBean;
    private NoticeNewAdapter adapter;
    /**
     * Set when a font broadcast arrives while the fragment is not visible to the user;
     * `setUserVisibleHint` applies the change on becoming visible and clears the flag.
     */
    private boolean isFontChange;
    /**
     * `page` counts requested pages from 1 and only decides whether a response replaces or appends
     * rows, while `pageId` is the server cursor: 0 for the first page, otherwise the `pageId` of
     * the last loaded row.
     */
    private int page = 1;
    private int pageId = 0;
    /**
     * Copied from the last non-empty response and cleared on no network or an empty page; when
     * false, `loadMore` ends with the no-more-data footer instead of requesting.
     */
    private boolean isHasNext;
    boolean wifiAutoPlay;

    /**
     * After a first page this list is the response's own list object, so later pages are appended
     * to it.
     */
    private List<InteractionBean.ListData> jinghuaBeans = new ArrayList<>();

    public static NoticeNewFragment getInstance() {
        NoticeNewFragment noticeNewFragment = new NoticeNewFragment();
        return noticeNewFragment;

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_new;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void loadDatas() {

    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(final View view) {
        // Registration here is paired with removal in `onDestroyView`, so notifications only reach
        // the fragment while its view exists.
        MessageEvent.getInstance().addObserver(this);
        InitEvent.getInstance().addObserver(this);
        adapter = new NoticeNewAdapter(context);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // The panel stays visible until a non-empty page hides it; tapping it calls `autoRefresh`,
        // which runs the refresh listener and so a full reload.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(15, 15, 15, 15));
        recyclerView.setAdapter(adapter);
        adapter.setHasBanner(false);

        // Tapping a row sends `getIsRead` only when the row is unread (`isLook` 0), sets the local
        // flag to 1 without waiting for the reply, rebinds just that position with the "update"
        // payload, then navigates with the row and its position.
        adapter.setiClickListener((data, position) -> {
            if (data.getIsLook() == 0) {
                api.getIsRead(data.getId(), -1, data.getIsLook(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                    }
                });
            }
            data.setIsLook(1);
            adapter.notifyItemChanged(position, "update");
            IntentUtils.jumpToTZ(context, data, position);
        });

        // Cancelling the confirm dialog rebinds every row; confirming calls `doDelMessage` and
        // removes the row from the adapter only when the request succeeds, so a failed delete
        // leaves it shown.
        adapter.setiDelClickListener(new IClickListener<InteractionBean.ListData>() {
            @Override
            public void onClick(final InteractionBean.ListData imSession, int position) {
                new DialogConfirm(getActivity()).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除该对话？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                api.doDelMessage(imSession.getId(), new IBaseRequestImp<String>() {

                                    @Override
                                    public void onRequestSuccess(String s) {
                                        adapter.remove(imSession);
                                    }
                                });
                            }
                        }).show();
            }
        });
        // First load runs with `page` 1 and `pageId` 0.
        initJinghua();
    }

    /**
     * Requests one page for the current `pageId` and either shows it or the status panel. It
     * returns at once if the views are unbound, and with no network it shows the no-network panel
     * without calling the API and clears `isHasNext` so load-more stops.
     */
    private void initJinghua() {
        if (this.mBaseStatus == null) {
            return;
        }
        if (!BaseUtils.isNetworkConnected(getActivity())) {
            isHasNext = false;
            mBaseStatus.setVisibility(View.VISIBLE);
            base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.no_net));
            base_tv_msg.setText("加载失败\n点击屏幕重新加载");
            return;
        }
        api.noticePage(pageId, new IBaseRequestImp<InteractionBean>() {
            @Override
            public void onRequestSuccess(InteractionBean interactionBean) {
                // The response may arrive after the view was destroyed and unbound.
                if (mBaseStatus == null) return;
                NoticeNewFragment.this.interactionBean = interactionBean;
                if (interactionBean != null && interactionBean.getList().size() > 0) {
                    isHasNext = interactionBean.getHasNext();
                    // When the server reports no further page, the footer is switched to its
                    // no-more-data state at once.
                    if (!isHasNext && mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mBaseStatus.setVisibility(View.GONE);
                    List<InteractionBean.ListData> _list = interactionBean.getList();
                    // A first page replaces the data and scrolls to the top, while later pages
                    // append to both lists. For example, after a refresh, a 20-row response
                    // becomes the list; after one load-more, `page` is 2 and the next 20 rows
                    // append, giving 40.
                    if (page == 1) {
                        jinghuaBeans = _list;
                        adapter.addAll(jinghuaBeans);
                        // 滞顶
                        recyclerView.scrollToPosition(0);
                    } else {
                        jinghuaBeans.addAll(_list);
                        adapter.addAll(_list);
                    }
                } else {
                    // A null or empty response shows the empty panel on the first page, but past
                    // it only tells the adapter there is nothing more.
                    isHasNext = false;
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        adapter.showNoMore();
                    }
                }
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                super.onRequestError(code, errorMsg);
                // Errors only change the UI on the first page; a failed later page leaves the rows
                // already loaded in place.
                if (page == 1 && mBaseStatus != null) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Pull-up handler: after 1500 ms, if more data was reported, it advances `page`, takes the
     * cursor from the last row, sends the request and closes the footer as soon as the request is
     * sent; otherwise it marks no more data.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (isHasNext) {
                page++;
                // The next cursor is the `pageId` of the last row loaded so far.
                pageId = jinghuaBeans.get(jinghuaBeans.size() - 1).getPageId();
                initJinghua();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, 1500);
    }

    /**
     * Pull-down handler: after 1500 ms it reloads from the first page and closes the header once
     * the request has been sent.
     */
    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            refreshData();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }

    /**
     * Resetting the cursor and emptying both the adapter and `jinghuaBeans` before the request
     * makes the response replace the data rather than append. Does nothing before `created` has
     * built the adapter.
     */
    private void refreshData() {
        if (adapter == null) {
            return;
        }
        page = 1;
        pageId = 0;
        adapter.clear();
        jinghuaBeans.clear();
        initJinghua();
    }

    /**
     * A font broadcast is applied now if the fragment is visible, otherwise deferred through
     * `isFontChange`. A message broadcast sends `getIsRead(-1, 1, -1)` and reloads the list only
     * after that request succeeds.
     */
    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_FONT_REFRASH".equals(action)) {
            isFontChange = true;
            // If the adapter does not exist yet, the flag stays set and the change is applied
            // later in `setUserVisibleHint`.
            if (getUserVisibleHint()) {
                if (adapter != null) {
                    adapter.change();
                    adapter.notifyDataSetChanged();
                    isFontChange = false;
                }
            }
        } else if ("ACTION_MESSAGE_REFRASH".equals(action)) {
            api.getIsRead(-1, 1, -1, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    refreshData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        MessageEvent.getInstance().deleteObserver(this);
        InitEvent.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Applies a font change that arrived while hidden, once the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFontChange) {
            LogUtils.e("setUserVisibleHint");
            isFontChange = false;
            adapter.change();
        }
    }

    private void setReadMessage() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only `MessageEvent` notifications whose argument is null redraw the list; a `TIMMessage`
     * argument fails the combined test, and `InitEvent` notifications change nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            if ((arg instanceof TIMMessage || arg == null) && arg == null) {
                adapter.notifyDataSetChanged();
            }
        } else if (o instanceof InitEvent) {
        }
    }

    @Override
    public void fragmentFontChange() {
        adapter.change();
    }
}
