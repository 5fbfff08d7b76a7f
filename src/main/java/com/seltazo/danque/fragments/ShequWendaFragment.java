package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.SheQuWendaDetailActivity;
import com.seltazo.danque.beans.ShequWenda;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Community tab "问答": the question list page by page; a row opens the question.
 */
public class ShequWendaFragment extends BaseFragment {
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;

    private BaseQuickAdapter<ShequWenda.ListBean, BaseViewHolder> adapter;
    private int page = 1;

    public static ShequWendaFragment getInstance() {
        return new ShequWendaFragment();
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
        adapter = new BaseQuickAdapter<ShequWenda.ListBean, BaseViewHolder>(R.layout.item_simple_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ShequWenda.ListBean item) {
                helper.getView(R.id.iv_img).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_info, item.getAnswerNum() + "个回答");
                ((FontLayout) helper.itemView).change();
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, SheQuWendaDetailActivity.class);
                    intent.putExtra("ID", String.valueOf(item.getId()));
                    startActivity(intent);
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
    }

    @Override
    public void loadDatas() {
        load(1);
    }

    private void load(final int p) {
        api.getSheWendaList(String.valueOf(p), new IBaseRequestImp<ShequWenda>() {
            @Override
            public void onRequestSuccess(ShequWenda data) {
                if (mRefreshLayout == null) return;
                page = p;
                List<ShequWenda.ListBean> list = data == null ? null : data.getList();
                if (p == 1) adapter.replaceData(list == null ? new ArrayList<ShequWenda.ListBean>() : list);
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
        if (adapter.getItemCount() == 0) status(R.mipmap.empty, "暂无问答");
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
        if (adapter == null) return;
        if ("ACTION_FONT_REFRASH".equals(action)) {
            adapter.notifyDataSetChanged();
        } else if ("ACTION_REFRUSH_WENDA".equals(action) || "ACTION_LONGIN_SUCCEE".equals(action)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
