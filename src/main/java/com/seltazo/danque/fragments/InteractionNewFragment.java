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
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.adapters.InteractionNewAdapter;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.im.events.InitEvent;
import com.seltazo.danque.im.events.MessageEvent;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.managers.MemberManager;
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

/**
 * Interaction list. It pages by cursor through interactionPage and tells its host screen by local
 * broadcast whether any loaded item is still unread.
 */
public class InteractionNewFragment extends BaseFragment implements IFragmentFontChange, Observer {

    CustomSmartRefreshLayout mRefreshLayout;
    RelativeLayout mBaseStatus;
    RecyclerView recyclerView;
    TextView base_tv_msg;
    ImageView base_img;

    private boolean isFirst = true;
    /**
     * page 1 means the response replaces the list. pageId is the cursor sent to the server: 0 for
     * the first page, then the pageId of the last loaded item.
     */
    private int page = 1;
    private int pageId = 0;
    InteractionBean interactionBean;
    private List<InteractionBean.ListData> jinghuaBeans = new ArrayList<>();
    boolean wifiAutoPlay;
    private InteractionNewAdapter adapter;
    private boolean isFontChange;
    private boolean isHasNext;

    public static InteractionNewFragment getInstance() {
        return new InteractionNewFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_interaction_new;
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
    public void created(View view) {
        MessageEvent.getInstance().addObserver(this);
        InitEvent.getInstance().addObserver(this);
        adapter = new InteractionNewAdapter(context);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // The status panel starts visible and works as a retry button that starts an auto refresh.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(view1 -> {
            mRefreshLayout.autoRefresh();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(15, 15, 15, 15));
        recyclerView.setAdapter(adapter);
        adapter.setHasBanner(false);
        adapter.setiClickListener((data, position) -> {
            isFirst = false;
            // The server is told only about unseen items. The item is marked seen locally either
            // way, and the "update" payload rebinds just that row.
            if (data.getIsLook() == 0) {
                api.getIsRead(data.getId(), -1, data.getIsLook(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String pageStr) {
                    }
                });
            }
            data.setIsLook(1);
            adapter.notifyItemChanged(position, "update");
            IntentUtils.jumpTo(context, data, position, api);
        });
        adapter.setiDelClickListener(new IClickListener<InteractionBean.ListData>() { // 删除
            @Override
            public void onClick(InteractionBean.ListData imSession, int position) {
                new DialogConfirm(getActivity()).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除该对话？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only redraws the list; nothing is removed.
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                api.doDelMessage(imSession.getId(), new IBaseRequestImp<String>() {
                                    @Override
                                    public void onRequestSuccess(String result) {
                                        // The item leaves the adapter only after the server
                                        // confirms the delete.
                                        adapter.remove(imSession);
                                    }
                                });
                            }
                        }).show();
            }
        });
    }

    // 加载互动列表
    private void initJinghua() {
        // The views are null once unbound, so a call that arrives late does nothing.
        if (null == mBaseStatus || null == base_img || null == base_tv_msg) return;
        // When offline, this shows the no-network state and clears isHasNext, so load-more ends
        // instead of asking for another page.
        if (!BaseUtils.isNetworkConnected(getActivity())) {
            isHasNext = false;
            mBaseStatus.setVisibility(View.VISIBLE);
            base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.no_net));
            base_tv_msg.setText("加载失败\n点击屏幕重新加载");
            return;
        }
        api.interactionPage(MemberManager.getMember(getContext()).getToken(), pageId, new IBaseRequestImp<InteractionBean>() {
            @Override
            public void onRequestSuccess(InteractionBean data) {
                if (null == mBaseStatus || null == base_img || null == base_tv_msg || null == recyclerView) return;
                interactionBean = data;
                boolean read = false;
                // A null or empty response shows the empty state on page 1. On later pages it
                // marks the end of the list.
                if (data != null && data.getList().size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.getHasNext();
                    if (!isHasNext && mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    List<InteractionBean.ListData> list = data.getList();
                    if (page == 1) {
                        // On page 1 the returned list becomes the backing list, and later pages
                        // append onto it.
                        jinghuaBeans = list;
                        adapter.addAll(jinghuaBeans);
                        recyclerView.scrollToPosition(0);
                    } else {
                        jinghuaBeans.addAll(list);
                        adapter.addAll(list);
                    }
                } else {
                    isHasNext = false;
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        adapter.showNoMore();
                    }
                }
                // Sends ACTION_RELEVANT_REFRASH_NOTIFY if at least one item has isLook 0,
                // otherwise the _H variant, through the hosting screen.
                if (jinghuaBeans != null && jinghuaBeans.size() > 0) {
                    for (InteractionBean.ListData bean : jinghuaBeans) {
                        if (bean.getIsLook() == 0) {
                            read = true;
                        }
                    }
                    if (read) {
                        Intent intent = new Intent("ACTION_RELEVANT_REFRASH_NOTIFY");
                        ((BaseActivity) context).sendLocalBroadCast(intent);
                    } else {
                        Intent intent = new Intent("ACTION_RELEVANT_REFRASH_NOTIFY_H");
                        ((BaseActivity) context).sendLocalBroadCast(intent);
                    }
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (page != 1 || null == mBaseStatus || null == base_img || null == base_tv_msg) return;
                // An error on page 1 shows the same empty state as a first page with no data.
                base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (isHasNext) {
                page++;
                // The next cursor is the last loaded item's pageId, so at least one item must be
                // loaded here.
                pageId = jinghuaBeans.get(jinghuaBeans.size() - 1).getPageId();
                initJinghua();
                // finishLoadMore runs right after the request is sent, not when its response
                // arrives.
                if (null != mRefreshLayout)
                    mRefreshLayout.finishLoadMore();
            } else {
                if (null != mRefreshLayout) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, 1500);
    }

    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.getLayout().postDelayed(() -> {
            // As in loadMore, finishRefresh does not wait for the response.
            refreshData();
            if (null != mRefreshLayout)
                mRefreshLayout.finishRefresh();
        }, 1500);
    }

    private void refreshData() {
        if (adapter == null) {
            return;
        }
        // Resets the cursor and both lists so the next response is handled as page 1.
        page = 1;
        pageId = 0;
        adapter.clear();
        jinghuaBeans.clear();
        initJinghua();
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // A font change is applied at once if the page is visible. Otherwise it is left in
        // isFontChange for setUserVisibleHint(true).
        if ("ACTION_FONT_REFRASH".equals(action)) {
            isFontChange = true;
            if (getUserVisibleHint()) {
                if (adapter != null) {
                    adapter.change();
                    adapter.notifyDataSetChanged();
                    isFontChange = false;
                }
            }
        } else if ("ACTION_MESSAGE_REFRASH".equals(action)) {
            // The server is asked to mark messages read first; the list reloads only if that
            // succeeds.
            api.getIsRead(-1, 2, -1, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    refreshData();
                }
            });

        }
    }

    @Override
    public void loadDatas() {
        initJinghua();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies a font change that onReceive deferred while the page was hidden.
        if (isVisibleToUser && isFontChange) {
            LogUtils.e("setUserVisibleHint");
            isFontChange = false;
            adapter.change();
        }
        // Repeats the unread broadcast each time the page becomes visible, based on the items
        // already loaded.
        if (isVisibleToUser) {
            if (jinghuaBeans != null && jinghuaBeans.size() > 0){
                boolean read = false;
                for (InteractionBean.ListData bean : jinghuaBeans){
                    if (bean.getIsLook() == 0){
                        read = true;
                    }
                }
                if (read) {
                    Intent intent = new Intent("ACTION_RELEVANT_REFRASH_NOTIFY");
                    ((BaseActivity) context).sendLocalBroadCast(intent);
                }else{
                    Intent intent = new Intent("ACTION_RELEVANT_REFRASH_NOTIFY_H");
                    ((BaseActivity) context).sendLocalBroadCast(intent);
                }
            }
        }
    }

    private void setReadMessage() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            // Only a null argument triggers a redraw; a TIMMessage argument leaves the list as it
            // is.
            if ((arg instanceof TIMMessage) || arg == null) {
                TIMMessage data = (TIMMessage) arg;
                if (data == null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (o instanceof InitEvent) {
        }
    }

    @Override
    public void fragmentFontChange() {
        adapter.change();
    }
}
