/*
 * Lists the user's collected articles for a ListPageFragment, which this class feeds with a
 * request per page, ways to pull the rows and the more-pages flag out of a HomeZiXun reply, an
 * empty text and a row binder. Tapping a row opens ZixunDetailActivity for that article, and the
 * collection-refresh broadcast makes the list reload.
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
import com.seltazo.danque.activitys.ZixunDetailActivity;
import com.seltazo.danque.beans.HomeZiXun;

import java.util.List;

/**
 * My collected articles, paged by the last row's pageId; a row opens the article.
 */
public class MineCollZixunFragment extends ListPageFragment<HomeZiXun.ListBean, HomeZiXun> {

    /**
     * Set in the constructor, so it is already in place before any lifecycle method of the
     * fragment runs.
     */
    public MineCollZixunFragment() {
        pageIdOf = HomeZiXun.ListBean::getPageId;
    }

    @Override
    protected void request(int p, IBaseRequestImp<HomeZiXun> call) {
        // The page key goes to the server as text.
        api.getCollZixunList(1, String.valueOf(p), call);
    }

    @Override
    protected List<HomeZiXun.ListBean> listOf(HomeZiXun data) {
        // A null reply yields null rows rather than an empty list; hasNext likewise answers false
        // for null.
        return data == null ? null : data.getList();
    }

    @Override
    protected boolean hasNext(HomeZiXun data) {
        return data != null && data.isHasNext();
    }

    @Override
    protected String emptyText() {
        return "暂无收藏";
    }

    @Override
    protected void bind(BaseViewHolder helper, final HomeZiXun.ListBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        // Rows without a cover hide the image, but Glide is still asked to load the empty value
        // into the hidden view.
        img.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(item.getCover()).into(img);
        helper.setText(R.id.tv_title, item.getTitle());
        ((FontLayout) helper.itemView).change();
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ZixunDetailActivity.class);
            intent.putExtra("ID", item.getId());
            intent.putExtra("CLASS_ID", item.getClassificationId());
            startActivity(intent);
        });
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // super runs first; mRefreshLayout is checked because this broadcast may arrive while no
        // refresh layout is set.
        if ("ACTION_MINE_COLL_REFRASH".equals(action) && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
