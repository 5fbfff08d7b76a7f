/*
 * Shows a paged, pull-to-refresh list of posts from api.mineDongTai, with a header for the total
 * count, and wires each row action to a server call. created sets up the list and registers every
 * listener, and loadDatas then fetches the page held in page, replacing the rows or adding to
 * them. Likes and collects change the row in place. Commenting, replying, deleting and sharing
 * reset page to 1 and reload everything. The id field carries the post being shared from the share
 * dialog to shareAfter.
 */
package com.seltazo.danque.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.MineDongTaiAdapter;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.ShareBean;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.ShareBySDK;
import com.seltazo.danque.views.DialogInputPL;
import com.seltazo.danque.views.DialogShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

/**
 * 我的动态
 */

public class MineDongTaiFragment extends BaseFragment {
    /**
     * Assigned from R.id.refreshLayout by MineDongTaiFragment_ViewBinding, which is why it is
     * package-private.
     */
    RefreshRecyclerView refreshLayout;
    /**
     * Header label for the total post count; getHeaderView creates it and loadDatas rewrites it.
     */
    private TextView tvCount;
    private MineDongTaiAdapter adapter;
    /**
     * The list page is 1-based. It is reset to 1 on pull-to-refresh and after posting a comment,
     * deleting a post or comment, or reporting a share, and goes up by one on each load-more.
     */
    private int page = 1;


    @Override
    public Api onApiCreate() {
        return new Api(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_dongtai;
    }

    @Override
    public View getTitleView() {
        return null;
    }


    /**
     * Builds the adapter and listeners before any load; loadDatas callbacks write into adapter and
     * tvCount, so both must exist by then.
     */
    @Override
    public void created(View view) {
        refreshLayout.setLayoutManager(new LinearLayoutManager(context));

        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator, notifyItemChanged redraws a liked or collected row at once
        // instead of animating the change.
        refreshLayout.getRecyclerView().setItemAnimator(null);

        adapter = new MineDongTaiAdapter(context);
        adapter.setColl(true);//表示是收藏界面
        // getHeaderView also assigns tvCount, so the header has to be built before any page result
        // arrives.
        adapter.setHeader(getHeaderView());
        refreshLayout.setAdapter(adapter);
        // Pull-to-refresh starts again from page 1, which loadDatas treats as replacing the whole
        // list.
        refreshLayout.setRefreshAction(() -> {
            page = 1;
            loadDatas();
        });
        // Load-more asks for the next page; loadDatas appends it because page is then above 1.
        refreshLayout.setLoadMoreAction(() -> {
            page++;
            loadDatas();
        });

        //点赞
        adapter.setiZanClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, final int positon) {
                // data is the adapter's own row object, so changing it and notifying its position
                // redraws the row without a reload.
                api.dongTaiZan(data.getId(), new IBaseRequestImp<SheQuDongTai>() {
                    @Override
                    public void onRequestSuccess(SheQuDongTai tai) {
                        //点赞成功
                        data.setThumb_num(tai.getThumb_num());
                        // The like count is copied from the reply. Any non-null is_thumb in the
                        // reply is stored as "1", and null is stored as "0".
                        if (tai.getIs_thumb() == null) {
                            data.setIs_thumb("0");
                        } else {
                            data.setIs_thumb("1");
                        }
                        adapter.notifyItemChanged(positon);//局部刷新
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        // On failure data is left untouched, so redrawing the row shows the state
                        // from before the click.
                        adapter.notifyItemChanged(positon);//局部刷新
                    }
                });
            }
        });


        //分享
        adapter.setiFenXiangClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(final SheQuDongTai data, int position) {
                // Kept in a field because shareAfter reads the post id from here instead of taking
                // a parameter.
                id = data.getId();
                //分享展示
                DialogShare dialogShare = new DialogShare(context);
                //设置分享监听事件
                dialogShare.setiClickListener(new IClickListener<String>() {
                    @Override
                    public void onClick(String text, int srcPosition) {
                        // srcPosition picks the target. 0 and 1 both build the same link and call
                        // shareUrlByWX, passing 0 or 1 as its second argument; 2 goes through the
                        // QQ SDK; any other value does nothing.
                        switch (srcPosition) {
                            case 0:
                            {
                                //分享给好友
                                ShareBean shareBean = new ShareBean();
                                shareBean.setTitle(data.getName());//分享标题
                                shareBean.setContent(data.getInstro());//分享内容
                                shareBean.setLink("https://share.example/app/dist?types=hot&type=1&id=" + id);//分享链接
                                new ShareBySDK(context).shareUrlByWX(shareBean, 0);
                                // The share is reported to the server as soon as it is launched,
                                // not when the share app confirms it.
                                shareAfter();
                            }
                            break;
                            case 1:
                            {
                                //分享给朋友圈
                                ShareBean shareBean = new ShareBean();
                                shareBean.setTitle(data.getName());//分享标题
                                shareBean.setContent(data.getInstro());//分享内容
                                shareBean.setLink("https://share.example/app/dist?types=hot&type=1&id=" + id);//分享链接
                                new ShareBySDK(context).shareUrlByWX(shareBean, 1);
                                shareAfter();
                            }
                            break;
                            case 2://qq
                            {
                                //分享给qq好友
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
                                // For QQ the title is cut to 30 characters and the summary to 40,
                                // so a 45-character title keeps its first 30. An empty title is
                                // sent as "", while an empty summary is left out of the bundle.
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                String title = data.getName();//分享标题
                                if (!TextUtils.isEmpty(title)) {
                                    params.putString("title", title.length() > 30 ? title.substring(0, 30) : title);
                                } else {
                                    params.putString("title", "");
                                }
                                String summary = data.getInstro();//分享内容
                                if (!TextUtils.isEmpty(summary)) {
                                    params.putString("summary", summary.length() > 40 ? summary.substring(0, 40) : summary);
                                }
                                params.putString("targetUrl", "https://share.example/app/dist?types=hot&type=1&id=" + id);//分享链接
                                params.putString("appName", getString(R.string.app_name));
                                // The cast requires context to be an Activity. The result comes
                                // back through onActivityResult to iUiListener.
                                mTencent.shareToQQ((Activity) context, params, iUiListener);
                                shareAfter();
                            }
                            break;
                        }
                    }
                });
                dialogShare.show();
            }
        });


        //取消收藏/收藏动态
        adapter.setiGZClickLiseter(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(final SheQuDongTai data, final int positon) {
                api.guanDongtaiColl(data.getId(), new IBaseRequestImp<GuanZhu_DongTai>() {
                    @Override
                    public void onRequestSuccess(GuanZhu_DongTai result) {
                        // A null or "0" is_collect means the post is no longer collected, so the
                        // count drops by one; otherwise it rises by one, so "7" becomes "8". The
                        // count is stored as text, so it is parsed, changed and turned back into a
                        // string.
                        if (result.getIs_collect() == null || result.getIs_collect().equals("0")) {
                            data.setCollect_num("" + (CommonUtils.parseInt(data.getCollect_num()) - 1));
                            data.setIs_collect("0");
                        } else {
                            data.setCollect_num("" + (CommonUtils.parseInt(data.getCollect_num()) + 1));
                            data.setIs_collect("1");
                        }
                        adapter.notifyItemChanged(positon);
                    }
                });
            }
        });


        adapter.setiClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, int position) {


                // Tapping a row opens the input box for a top-level comment on that post.
                DialogInputPL dialogInputPL = new DialogInputPL(context);
                dialogInputPL.setHint("评论");
                dialogInputPL.setDialogInputListener(new DialogInputPL.DialogInputListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onInputFinish(String s, String type) {
                        LogUtils.e(s + " == type :" + type);
                        // A top-level comment uses the post id and "0" in the user slot. On
                        // success the list reloads from page 1 so the new comment shows.
                        api.addcomment(getChildFragmentManager(), "2", data.getId(), "0",
                                s, new IBaseRequestImp<String>() {
                                    @Override
                                    public void onRequestSuccess(String result) {
                                        page = 1;
                                        loadDatas();
                                    }
                                });
                    }
                });
                dialogInputPL.show();
            }
        });

        adapter.setiDelClickListener(new IClickListener<SheQuDongTai>() {
            @Override
            public void onClick(SheQuDongTai data, int position) {
                // Deleting a post reloads from page 1, so later rows move up and the header count
                // is refreshed.
                api.delDongTai(data.getId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String result) {
                        page = 1;
                        loadDatas();
                    }
                });
            }
        });

        adapter.setiPLDelClickListener(new IClickListener<Comment>() {
            @Override
            public void onClick(Comment data, int position) {
                api.delPL(data.getId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String result) {
                        page = 1;
                        loadDatas();
                        // Besides reloading this list, a deleted comment sends the
                        // ACTION_RELEVANT_REFRASH broadcast so other receivers of it can refresh.
                        getActivity().sendBroadcast(new Intent("ACTION_RELEVANT_REFRASH"));
                    }
                });
            }
        });

        adapter.setiPLClickListener(new IClickListener<Comment>() {
            @Override
            public void onClick(Comment currentPingLun, int position) {
                //与当前评论人的评论
                final Member replyuserdata = currentPingLun.getReplyuserdata();

                // A comment with no reply user cannot be answered, so a toast is shown instead of
                // the input box.
                if (replyuserdata != null) {
                    DialogInputPL dialogInputPL = new DialogInputPL(context);
                    dialogInputPL.setHint("回复:" + replyuserdata.getName());
                    dialogInputPL.setDialogInputListener(new DialogInputPL.DialogInputListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onInputFinish(String s, String type) {
                            LogUtils.e(s + " == type :" + type);
                            String userid = currentPingLun.getReplyuserdata().getId();
                            // A reply goes to the comment's relation id with the replied user's
                            // id, where a top-level comment uses the post id and "0".
                            api.addcomment(getChildFragmentManager(), "2", currentPingLun.getRelation_id(), userid,
                                    s, new IBaseRequestImp<String>() {
                                        @Override
                                        public void onRequestSuccess(String result) {
                                            page = 1;
                                            loadDatas();
                                        }
                                    });
                        }
                    });
                    dialogInputPL.show();
                } else {
                    ToastUtil.showShort(getActivity(), "评论人不存在或已删除");
                }
            }
        });


    }

    /**
     * Listener that the QQ share and onActivityResult hand results to; all three callbacks are
     * empty, so the outcome of a QQ share is ignored.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    private String id;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //qq 分享回调
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports a share of the post held in id and reloads from page 1 on success. It relies on the
     * share click having set id just before.
     */
    private void shareAfter() {
        api.dongtaiShare(id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String result) {
                //分享成功后刷新
                page = 1;
                loadDatas();
            }
        });
    }

    private View getHeaderView() {
        // refreshLayout is passed only for layout parameters and the view is not attached; the
        // adapter shows it as a header. The count reads 0 until the first page loads.
        View header = LayoutInflater.from(context).inflate(R.layout.item_dongtai_header_mine, refreshLayout, false);
        tvCount = header.findViewById(R.id.tv_count);
        tvCount.setText("全部" + 0 + "条动态");
        return header;
    }

    @Override
    public void loadDatas() {
        // Pages hold 10 rows. Page 1 clears the list and takes the header count from the total
        // carried by its first row; later pages are appended.
        api.mineDongTai(page, 10, new IBaseRequestImp<List<SheQuDongTai>>() {
            @Override
            public void onRequestSuccess(List<SheQuDongTai> list) {
                if (page == 1) {
                    adapter.clear();
                    if (null != list && list.size() > 0) {
                        tvCount.setText("全部" + list.get(0).getTotal() + "条动态");
                        adapter.addAll(list);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    } else {
                        tvCount.setText("全部" + 0 + "条动态");
                    }
                } else {
                    if (null != list && list.size() > 0) {
                        adapter.addAll(list);
                    }
                }
                // A null or short page means no more rows. For example, 23 posts arrive as 10, 10
                // and 3, and the third load turns load-more off.
                if (null == list || list.size() < 10) {
                    refreshLayout.disableNoMore();
                }
                refreshLayout.dismissSwipeRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // A failed first page empties the list and hides the refresh spinner; a failed
                // later page only turns load-more off.
                if (page == 1) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.disableNoMore();
                }
            }
        });
    }


}
