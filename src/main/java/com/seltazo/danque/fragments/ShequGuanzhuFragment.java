package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.DongTaiDetailActivity;
import com.seltazo.danque.activitys.HotDongTaiActivity;
import com.seltazo.danque.activitys.HotSheQuActivity;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.ShequTuijian;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Community tab "关注": posts of the people I follow, paged by the last row's pageId; a row opens
 * the post. The head opens all communities or the hot posts.
 */
public class ShequGuanzhuFragment extends BaseFragment {
    CustomSmartRefreshLayout mRefreshLayout;
    RelativeLayout mBaseStatus;
    RecyclerView recyclerView;
    TextView base_tv_msg;
    ImageView base_img;

    private BaseQuickAdapter<JingHuaBean, BaseViewHolder> adapter;
    private final List<JingHuaBean> rows = new ArrayList<>();

    public static ShequGuanzhuFragment getInstance() {
        return new ShequGuanzhuFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shequ_list;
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
        adapter = new BaseQuickAdapter<JingHuaBean, BaseViewHolder>(R.layout.item_simple_list, rows) {
            @Override
            protected void convert(BaseViewHolder helper, final JingHuaBean item) {
                ImageView img = helper.getView(R.id.iv_img);
                img.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
                Glide.with(context).load(item.getCover()).into(img);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_info, item.getUserNickName());
                ((FontLayout) helper.itemView).change();
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, DongTaiDetailActivity.class);
                    intent.putExtra("ID", String.valueOf(item.getId()));
                    startActivity(intent);
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(0));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(rows.isEmpty() ? 0 : rows.get(rows.size() - 1).getPageId()));
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
    }

    @Override
    public void loadDatas() {
        load(0);
    }

    private void load(final int after) {
        api.shequGuanzhu(String.valueOf(after), new IBaseRequestImp<ShequTuijian>() {
            @Override
            public void onRequestSuccess(ShequTuijian data) {
                if (mRefreshLayout == null) return;
                List<JingHuaBean> list = data == null ? null : data.getList();
                if (after == 0) adapter.replaceData(list == null ? new ArrayList<JingHuaBean>() : list);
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
        if (adapter.getItemCount() == 0) status(R.mipmap.empty, "还没有关注的动态");
        else mBaseStatus.setVisibility(View.GONE);
    }

    private void status(int img, String msg) {
        base_img.setImageDrawable(ContextCompat.getDrawable(context, img));
        base_tv_msg.setText(msg);
        mBaseStatus.setVisibility(View.VISIBLE);
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qunbu:
                startActivity(new Intent(context, HotSheQuActivity.class));
                break;
            case R.id.iv_remen:
                startActivity(new Intent(context, HotDongTaiActivity.class));
                break;
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if (adapter == null) return;
        if ("ACTION_FONT_REFRASH".equals(action)) {
            adapter.notifyDataSetChanged();
        } else if ("ACTION_MAIN_GANZHU_REFRASH".equals(action) || "ACTION_LONGIN_SUCCEE".equals(action)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
