/*
 * Feeds a ListPageFragment with community questions: one request per page, the rows and the
 * more-pages flag read from a ShequWenda reply, and a binder that fills in title, text and answer
 * count and passes the question id to opens with SheQuWendaDetailActivity. Broadcasts either
 * redraw the rows after a font change or reload the list.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.SheQuWendaDetailActivity;
import com.seltazo.danque.beans.ShequWenda;

import java.util.List;

/**
 * Community tab "问答": the question list page by page; a row opens the question.
 */
public class ShequWendaFragment extends ListPageFragment<ShequWenda.ListBean, ShequWenda> {

    public static ShequWendaFragment getInstance() {
        return new ShequWendaFragment();
    }

    @Override
    protected void request(int p, IBaseRequestImp<ShequWenda> call) {
        api.getSheWendaList(String.valueOf(p), call);
    }

    @Override
    protected List<ShequWenda.ListBean> listOf(ShequWenda data) {
        return data == null ? null : data.getList();
    }

    @Override
    protected boolean hasNext(ShequWenda data) {
        return data != null && data.isHasNext();
    }

    @Override
    protected String emptyText() {
        return "暂无问答";
    }

    @Override
    protected void bind(BaseViewHolder helper, final ShequWenda.ListBean item) {
        // Questions have no picture, so the row layout's image is always hidden.
        helper.getView(R.id.iv_img).setVisibility(View.GONE);
        // The info line reads the answer count plus 个回答, e.g. 3 answers give "3个回答".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_info, item.getAnswerNum() + "个回答");
        ((FontLayout) helper.itemView).change();
        opens(helper, SheQuWendaDetailActivity.class, String.valueOf(item.getId()));
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // Nothing happens until the adapter exists.
        if (adapter == null) return;
        if ("ACTION_FONT_REFRASH".equals(action)) {
            adapter.notifyDataSetChanged();
        } else if ("ACTION_REFRUSH_WENDA".equals(action) || "ACTION_LONGIN_SUCCEE".equals(action)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
