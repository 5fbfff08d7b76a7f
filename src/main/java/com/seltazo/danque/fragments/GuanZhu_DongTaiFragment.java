/*
 * Lists the posts of followed users, using ListPageFragment's numbered pages 1, 2, ... and asking
 * for each with a size of 10. It redraws or reloads the list when the host passes on broadcasts.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.DongTaiDetailActivity;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.interfaces.IFragmentFontChange;

import java.util.List;

/**
 * Follow page "动态": posts of the people I follow, 10 a page; a row opens the post.
 */
public class GuanZhu_DongTaiFragment extends ListPageFragment<GuanZhu_DongTai, List<GuanZhu_DongTai>> implements IFragmentFontChange {
    private static final int PAGE_SIZE = 10;

    @Override
    protected void request(int p, IBaseRequestImp<List<GuanZhu_DongTai>> call) {
        api.guanZhuDongTai(p, PAGE_SIZE, call);
    }

    @Override
    protected List<GuanZhu_DongTai> listOf(List<GuanZhu_DongTai> data) {
        return data;
    }

    @Override
    protected boolean hasNext(List<GuanZhu_DongTai> data) {
        // A full page suggests more may follow: 10 rows allow another load, while 7 rows end the
        // list.
        return data.size() >= PAGE_SIZE;
    }

    @Override
    protected String emptyText() {
        return "还没有关注的动态";
    }

    @Override
    protected void bind(BaseViewHolder helper, final GuanZhu_DongTai item) {
        // These rows never show a picture, so the image view is hidden on every bind.
        helper.getView(R.id.iv_img).setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_info, item.getCreate_time());
        ((FontLayout) helper.itemView).change();
        // The post id is passed as a string in the extra ID.
        opens(helper, DongTaiDetailActivity.class, String.valueOf(item.getId()));
    }

    @Override
    public void fragmentFontChange() {
        // Rebinding every row lets each FontLayout pick up the new font.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // adapter exists only once created has run, so broadcasts that arrive before that are
        // ignored.
        if (adapter == null) return;
        // The font action only rebinds the rows; any other action starts the refresh layout, which
        // reloads the list from the first page.
        if ("ACTION_FONT_REFRASH".equals(action)) {
            adapter.notifyDataSetChanged();
        } else {
            // GuanZhuFragment passes on only the post actions (comment, like, list change) and shares.
            mRefreshLayout.autoRefresh();
        }
    }
}
