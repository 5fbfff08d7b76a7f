/*
 * Feeds a ListPageFragment with community posts: one request per page, the rows and the more-pages
 * flag read from a ShequTuijian reply, and a row binder that shows cover, title, text and the
 * author's nickname and passes the post id to opens with DongTaiDetailActivity. It uses its own
 * layout, fragment_shequ_list. Broadcasts either redraw the rows for a new font or reload the
 * list; subclasses change the data source and the reload actions by overriding request and
 * reloadsOn.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.DongTaiDetailActivity;
import com.seltazo.danque.activitys.HotDongTaiActivity;
import com.seltazo.danque.activitys.HotSheQuActivity;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.ShequTuijian;

import java.util.List;

/**
 * Community tab "推荐": all community posts page by page; a row opens the post. The head opens all
 * communities or the hot posts.
 */
public class ShequTuijianFragment extends ListPageFragment<JingHuaBean, ShequTuijian> {
    LinearLayout llHead;

    public static ShequTuijianFragment getInstance() {
        return new ShequTuijianFragment();
    }

    @Override
    public int getLayoutId() {
        // Subclasses inherit this layout as well, so a change here also changes their screens.
        return R.layout.fragment_shequ_list;
    }

    @Override
    protected void request(int p, IBaseRequestImp<ShequTuijian> call) {
        // The page key goes to the server as text.
        api.shequTuijian(String.valueOf(p), call);
    }

    @Override
    protected List<JingHuaBean> listOf(ShequTuijian data) {
        return data == null ? null : data.getList();
    }

    @Override
    protected boolean hasNext(ShequTuijian data) {
        return data != null && data.isHasNext();
    }

    @Override
    protected String emptyText() {
        return "暂无动态";
    }

    @Override
    protected void bind(BaseViewHolder helper, final JingHuaBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        // A post without a cover hides the image; the load still runs on the hidden view.
        img.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(item.getCover()).into(img);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_info, item.getUserNickName());
        ((FontLayout) helper.itemView).change();
        // The post id is handed to opens as text along with the detail screen to start.
        opens(helper, DongTaiDetailActivity.class, String.valueOf(item.getId()));
    }

    /**
     * Only the two head icons do something; a view with any other id is ignored.
     */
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

    /** Broadcasts, besides a font change, that reload the list. */
    boolean reloadsOn(String action) {
        // Package-private hook: a subclass widens it by OR-ing its own action with super, as
        // ShequGuanzhuFragment does.
        return "ACTION_LONGIN_SUCCEE".equals(action);
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // Before the adapter exists there are no rows to redraw or reload, so every broadcast is
        // ignored then.
        if (adapter == null) return;
        if ("ACTION_FONT_REFRASH".equals(action)) {
            // A font change only redraws the rows already loaded; nothing is fetched.
            adapter.notifyDataSetChanged();
        } else if (reloadsOn(action)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
