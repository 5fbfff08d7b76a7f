package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.App;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.MinePush;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My published videos page by page; a row plays the list from that video.
 */
public class MinePushVideoFragment extends BaseFragment {
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;

    private BaseQuickAdapter<JingHuaBean, BaseViewHolder> adapter;
    private final List<JingHuaBean> rows = new ArrayList<>();
    private int page = 1;

    private int jumpType;

    /** The list kind of the host (MineCollActivity's JUPMP_TYPE), handed on to the player. */
    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_list;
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
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycle);
        mBaseStatus = view.findViewById(R.id.base_rl_status);
        base_tv_msg = view.findViewById(R.id.base_tv_msg);
        base_img = view.findViewById(R.id.base_iv);
        adapter = new BaseQuickAdapter<JingHuaBean, BaseViewHolder>(R.layout.item_simple_list, rows) {
            @Override
            protected void convert(BaseViewHolder helper, final JingHuaBean item) {
                Glide.with(context).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_info, item.getLikeNum() + "赞");
                helper.itemView.setOnClickListener(v -> play(item));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
    }

    // The player pages through the app-wide list from POS, so it gets the listed videos first.
    private void play(JingHuaBean item) {
        App.getInstance().getJingHuaBeanArrayList().clear();
        App.getInstance().getJingHuaBeanArrayList().addAll(rows);
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("POS", rows.indexOf(item));
        intent.putExtra("JUMP_TYPE", 101);
        intent.putExtra("JUMP_TYPE_COLL", jumpType);
        intent.putExtra("ID", item.getId());
        startActivity(intent);
    }

    @Override
    public void loadDatas() {
        load(1);
    }

    private void load(final int p) {
        api.getPushVideoList(p, new IBaseRequestImp<MinePush>() {
            @Override
            public void onRequestSuccess(MinePush data) {
                if (mRefreshLayout == null) return;
                page = p;
                List<JingHuaBean> list = data == null ? null : data.getList();
                if (p == 1) adapter.replaceData(list == null ? new ArrayList<JingHuaBean>() : list);
                else if (list != null) adapter.addData(list);
                done(data != null && data.isHasNext());
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mRefreshLayout == null) return;
                done(false);
                if (adapter.getItemCount() == 0) status(R.mipmap.no_net, "加载失败\n点击屏幕重新加载");
            }
        });
    }

    // Ends the refresh/load-more spinners and shows the empty state when nothing is listed.
    private void done(boolean hasNext) {
        mRefreshLayout.finishRefresh();
        if (hasNext) mRefreshLayout.finishLoadMore();
        else mRefreshLayout.finishLoadMoreWithNoMoreData();
        if (adapter.getItemCount() == 0) status(R.mipmap.empty, "暂无发布的视频");
        else mBaseStatus.setVisibility(View.GONE);
    }

    private void status(int img, String msg) {
        base_img.setImageDrawable(ContextCompat.getDrawable(context, img));
        base_tv_msg.setText(msg);
        mBaseStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_MINE_COLL_REFRASH".equals(action) && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
