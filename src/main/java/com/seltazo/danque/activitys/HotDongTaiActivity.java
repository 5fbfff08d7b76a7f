/*
 * Shows a paged, pull-to-refresh list of hot posts and handles like, share, follow and open-detail
 * actions for each row. onBaseCreate sets up the list and wires every adapter callback, then loads
 * page 1. The shared page counter tells loadDatas whether a response replaces the list or extends
 * it. Like and follow update the clicked item in place from the server reply, redraw that row, and
 * send a local broadcast so other screens can sync. Sharing saves the post id in a field that
 * shareAfter later reports: straight after a WeChat share, and only on completion for QQ.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.HotDongTaiAdapter;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.beans.ShareBean;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.ShareBySDK;
import com.seltazo.danque.views.DialogShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

/**
 * 热门动态
 */

public class HotDongTaiActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.refreshLayout)
    RefreshRecyclerView refreshLayout;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    /**
     * 1-based page index shared by refresh, load-more and loadDatas. Refresh resets it to 1, and
     * load-more increments it before the request is sent.
     */
    private int page = 1;
    private HotDongTaiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dongtai_hot;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator, notifyItemChanged redraws a row directly instead of cross-fading
        // it.
        refreshLayout.getRecyclerView().setItemAnimator(null);
        adapter = new HotDongTaiAdapter(this);
        refreshLayout.setAdapter(adapter);

        refreshLayout.setRefreshAction(() -> {
            page = 1;
            loadDatas();
        });

        // If a load-more request fails, page is not decremented. The error handler disables
        // further load-more instead.
        refreshLayout.setLoadMoreAction(() -> {
            page++;
            loadDatas();
        });

        //赞
        adapter.setiZanClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, int positon) {
                // On success the thumb count is copied from the reply. is_thumb becomes "1" only
                // when the reply's is_thumb is non-null; otherwise it becomes "0". For example, a
                // reply with is_thumb null and thumb_num "3" leaves the item with "0" and "3".
                api.dongTaiZan(data.getId(), new IBaseRequestImp<SheQuDongTai>() {
                    @Override
                    public void onRequestSuccess(SheQuDongTai sheQuDongTai) {
                        data.setThumb_num(sheQuDongTai.getThumb_num());
                        if (sheQuDongTai.getIs_thumb() == null) {
                            data.setIs_thumb("0");
                        } else {
                            data.setIs_thumb("1");
                        }
                        adapter.notifyItemChanged(positon);
                        //同步其他页面
                        Intent intent = new Intent("ACTION_HUATI_DONGTAI_ZAN_REFRASH");
                        intent.putExtra("ID", data.getId());
                        sendLocalBroadCast(intent);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        // On failure the row is redrawn from its unchanged data.
                        adapter.notifyItemChanged(positon);
                    }
                });
            }
        });

        //分享
        adapter.setiFenXiangClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, int position) {
                // The id is stored before the dialog opens because shareAfter reads the field
                // later. Starting another share overwrites it.
                id = data.getId();
                DialogShare share = new DialogShare(HotDongTaiActivity.this);
                share.setiClickListener(new IClickListener<String>() {
                    @Override
                    public void onClick(String label, int which) {
                        // which is the index of the chosen share target. Both WeChat branches call
                        // shareAfter right after launching the share, without waiting for a
                        // result. The QQ branch reports only through iUiListener.onComplete. All
                        // three links end with the stored post id.
                        switch (which) {
                            case 0: {//微信好友
                                ShareBean bean = new ShareBean();
                                bean.setTitle(data.getCommunitydata().getName());
                                bean.setContent(data.getContent());
                                bean.setLink("https://app.example/app/dist?types=hot&type=1&id=" + id);
                                ShareBySDK shareBySDK = new ShareBySDK(HotDongTaiActivity.this);
                                // The second argument, 0 here and 1 in the next case, selects
                                // friends versus Moments, as the case comments label them.
                                shareBySDK.shareUrlByWX(bean, 0);
                                //分享行为
                                shareAfter();
                            }
                            break;
                            case 1: {//微信朋友圈
                                ShareBean bean = new ShareBean();
                                bean.setTitle(data.getCommunitydata().getName());
                                bean.setContent(data.getContent());
                                bean.setLink("https://app.example/app/dist?types=hot&type=1&id=" + id);
                                ShareBySDK shareBySDK = new ShareBySDK(HotDongTaiActivity.this);
                                shareBySDK.shareUrlByWX(bean, 1);
                                //分享行为
                                shareAfter();
                            }
                            break;
                            case 2: {//QQ
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                                final Bundle bundle = new Bundle();
                                // 分享的类型：图文分享(普通分享)
                                bundle.putInt("req_type", 1);
                                // 分享后在QQ客户端中点击分享内容，跳转到指定页面或应用时的title标题，最长30个字符
                                String title = data.getCommunitydata().getName();
                                // A name longer than 30 chars is cut to its first 30; for example,
                                // a 45-char name keeps chars 0 to 29. An empty or null name is
                                // sent as an empty title.
                                if (!TextUtils.isEmpty(title)) {
                                    if (title.length() > 30) {
                                        title = title.substring(0, 30);
                                    }
                                    bundle.putString("title", title);
                                } else {
                                    bundle.putString("title", "");
                                }
                                // 分享后在QQ客户端中点击分享内容，跳转到指定页面或应用时的简要描述，最长40个字符
                                String summary = data.getContent();
                                // The summary is cut to 40 chars in the same way. When the content
                                // is empty, no summary key is put at all.
                                if (!TextUtils.isEmpty(summary)) {
                                    if (summary.length() > 40) {
                                        summary = summary.substring(0, 40);
                                    }
                                    bundle.putString("summary", summary);
                                }
                                // 分享后在QQ客户端中点击分享内容，跳转到指定页面或应用时的URL
                                bundle.putString("targetUrl", "https://app.example/app/dist?types=hot&type=1&id=" + id);
                                // 标识该消息的来源应用，值为应用名称
                                bundle.putString("appName", getString(R.string.app_name));
                                // The QQ result comes back through onActivityResult, which
                                // forwards it to iUiListener.
                                mTencent.shareToQQ(HotDongTaiActivity.this, bundle, iUiListener);
                            }
                            break;
                        }
                    }
                });
                share.show();
            }
        });

        //关注
        adapter.setiGZClickLiseter(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, int positon) {
                // The reply's is_collect decides the direction. "0" lowers collect_num by one and
                // anything else raises it; for example, "5" with a reply of "1" becomes "6". There
                // is no error override, so a failure gets only the base handling.
                api.guanDongtaiColl(data.getId(), new IBaseRequestImp<GuanZhu_DongTai>() {
                    @Override
                    public void onRequestSuccess(GuanZhu_DongTai guanZhu_dongTai) {

                        if (guanZhu_dongTai.getIs_collect().equals("0")) {
                            data.setCollect_num((CommonUtils.parseInt(data.getCollect_num()) - 1) + "");
                            data.setIs_collect("0");
                        } else {
                            data.setCollect_num((CommonUtils.parseInt(data.getCollect_num()) + 1) + "");
                            data.setIs_collect("1");
                        }
                        adapter.notifyItemChanged(positon);

                        // This broadcast carries no extras, so receivers can only refresh as a
                        // whole.
                        Intent intent = new Intent("ACTION_HUATI_DONGTAI_LIST_REFRASH");
                        sendLocalBroadCast(intent);
                    }
                });
            }
        });

        adapter.setiClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, int position) {
                Intent intent = new Intent(HotDongTaiActivity.this, DongTaiDetailActivity.class);
                intent.putExtra("ID", data.getId());
                startActivity(intent);
            }
        });

        // Initial load; page is still 1, so the adapter is cleared and filled.
        loadDatas();
    }

    //可能用到分享
    private String id;
    /**
     * Only onComplete reports the share. Cancel and error leave the server unaware.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            shareAfter();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError uiError) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets the QQ SDK deliver the outcome to iUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //分享行为
    private void shareAfter() {
        // Reports the share for the id stored when the dialog opened. The success reply is
        // ignored.
        api.dongtaiShare(id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {

            }
        });
    }

    private void loadDatas() {
        // Requests pages of 10 items. The size checks below compare against the same 10.
        api.hotDongTaoList(page, 10, new IBaseRequestImp<List<SheQuDongTai>>() {
            @Override
            public void onRequestSuccess(List<SheQuDongTai> list) {
                // Page 1 clears the list first and scrolls to the top. Later pages only append,
                // and an empty or null page adds nothing.
                if (page == 1) {
                    adapter.clear();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                    }
                }
                // A null or short page, for example 7 of 10, means the server has no more, so
                // load-more is turned off.
                if (list == null || list.size() < 10) {
                    refreshLayout.disableNoMore();
                }
                refreshLayout.dismissSwipeRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // When page 1 fails, the list is emptied and the spinner stopped. When a later
                // page fails, only load-more is disabled, and the loaded rows stay.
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
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("热门动态");
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }
}
