/*
 * Lists the followed topics through ListPageFragment's numbered pages and redraws or reloads the
 * list when the host passes on broadcasts. Each row shows the topic image when there is one, the
 * title inside #...#, the description and the follower count; no tap action is set on a row.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.HuaTi;
import com.seltazo.danque.interfaces.IFragmentFontChange;

import java.util.List;

/**
 * Follow page "话题": the topics I follow, 10 a page. The app has no topic screen to open.
 */
public class GuanZhu_HuaTiFragment extends ListPageFragment<HuaTi, List<HuaTi>> implements IFragmentFontChange {
    private static final int PAGE_SIZE = 10;

    @Override
    protected void request(int p, IBaseRequestImp<List<HuaTi>> call) {
        // type 1: only the topics I follow.
        api.guanZhuHuaTi(p, 1, call);
    }

    @Override
    protected List<HuaTi> listOf(List<HuaTi> data) {
        return data;
    }

    @Override
    protected boolean hasNext(List<HuaTi> data) {
        // A page of at least PAGE_SIZE (10) rows allows another load; a shorter page ends the
        // list.
        return data.size() >= PAGE_SIZE;
    }

    @Override
    protected String emptyText() {
        return "还没有关注的话题";
    }

    @Override
    protected void bind(BaseViewHolder helper, HuaTi item) {
        ImageView img = helper.getView(R.id.iv_img);
        // The image view is hidden when the topic has an empty image URL and shown otherwise.
        img.setVisibility(TextUtils.isEmpty(item.getImg()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(item.getImg()).into(img);
        // A title T is shown as #T#, and a focus_num of 12 makes the info text read 12人关注.
        helper.setText(R.id.tv_title, "#" + item.getTitle() + "#")
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_info, item.getFocus_num() + "人关注");
        ((FontLayout) helper.itemView).change();
    }

    @Override
    public void fragmentFontChange() {
        // Rebinding every row lets each FontLayout pick up the new font.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if (adapter == null) return;
        // The font action only rebinds the rows; any other action starts the refresh layout, which
        // reloads the list from the first page.
        if ("ACTION_FONT_REFRASH".equals(action)) {
            adapter.notifyDataSetChanged();
        } else {
            // GuanZhuFragment passes on only the topic actions (follow, collect, comment, share).
            mRefreshLayout.autoRefresh();
        }
    }
}
