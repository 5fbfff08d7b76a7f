/*
 * Runs the personal-centre tab: a title bar with a settings icon, the user's avatar and nickname,
 * and counts of collections, comments and likes, plus a set of menu entries. loadDatas requests
 * the counts and the profile each time the fragment resumes, and each response checks that its
 * views are still bound before filling them. Taps reach onViewClicked through the click listeners
 * set up by the binding class, which switches on the view id to open the matching screen.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.BrowseHisActivity;
import com.seltazo.danque.activitys.FanKuiActivity;
import com.seltazo.danque.activitys.MineCollActivity;
import com.seltazo.danque.activitys.MineZanActivity;
import com.seltazo.danque.activitys.PersionnalInfoActivity;
import com.seltazo.danque.activitys.RelevantActivity;
import com.seltazo.danque.activitys.SystemHelpActivity;
import com.seltazo.danque.activitys.SystemSettingActivity;
import com.seltazo.danque.beans.MemberBean;
import com.seltazo.danque.beans.MineNum;
import com.seltazo.danque.net.Api;

public class MeFragment extends BaseFragment {
    ImageView ivNavBack;
    TextView tvNavTitle;
    ImageView ivNavRight;
    FontLayout layoutTitle;
    ImageView ivHeader;
    TextView tvName;
    TextView tvColl;
    LinearLayout layoutColl;
    TextView tvPingLun;
    LinearLayout layoutPingLun;
    TextView tvZan;
    LinearLayout layoutZan;
    FontLayout layoutFont;


    public MeFragment() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void loadDatas() {
        // The request is skipped when the views are already unbound, and the callback checks again
        // because unbinding can happen while the request is in flight.
        if (null != tvColl) {
            api.mineNum(new IBaseRequestImp<MineNum>() {
                @Override
                public void onRequestSuccess(MineNum bean) {
                    if (null == tvColl) return;
                    // The three counts come from one response and fill their text views together.
                    tvColl.setText(bean.getCollect_num());
                    tvPingLun.setText(bean.getComment_num());
                    tvZan.setText(bean.getThumb_num());
                }
            });
        }

        if (null != ivHeader) {
            api.mineInfoNew(new IBaseRequestImp<MemberBean>() {
                @Override
                public void onRequestSuccess(MemberBean mineInfoBean) {
                    if (null == ivHeader) return;
                    // The avatar is loaded as a circle; if loading fails, a bundled default head
                    // image is shown instead.
                    Glide.with(context).load(mineInfoBean.getAvatar()).apply(new RequestOptions().circleCrop().error(R.drawable.morentou)).into(ivHeader);
                    tvName.setText(mineInfoBean.getNickName());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts and profile after the user returns from
        // the screens this fragment opens, such as profile editing or the collection list.
        loadDatas();
    }

    @Override
    public void initTitleLayout() {
        super.initTitleLayout();
        // The title bar is turned into a top-level header: white title on the main color, no back
        // arrow, and the right icon shown as the settings button.
        tvNavTitle.setText("个人中心");
        tvNavTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        layoutTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.mainColor));
        ivNavBack.setVisibility(View.GONE);
        ivNavRight.setVisibility(View.VISIBLE);
        ivNavRight.setImageResource(R.drawable.wode_shezhi);
    }

    /**
     * Only receives clicks from views the binding class registered; it dispatches on the view id,
     * so a new entry needs both a case here and a listener there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                startActivity(new Intent(context, PersionnalInfoActivity.class));
                break;
            case R.id.iv_nav_right:
                startActivity(new Intent(context, SystemSettingActivity.class));
                break;
            case R.id.layout_coll:
                startActivity(new Intent(context, MineCollActivity.class));
                break;
            case R.id.layout_pingLun:
                startActivity(new Intent(context, RelevantActivity.class));
                break;
            case R.id.layout_zan:
                startActivity(new Intent(context, MineZanActivity.class));
                break;
            // The mall and points entries only show a short toast and open no screen.
            case R.id.tv_mall:
                ToastUtil.showShort(context, "此功能暂未开放");
                break;
            case R.id.tv_point:
                ToastUtil.showShort(context, "此功能暂未开放");
                break;
            case R.id.tv_his:
                startActivity(new Intent(context, BrowseHisActivity.class));
                break;
            case R.id.tv_fanKui:
                startActivity(new Intent(context, FanKuiActivity.class));
                break;
            case R.id.tv_help:
                startActivity(new Intent(context, SystemHelpActivity.class));
                break;
            // The about entry is registered for clicks but its case does nothing.
            case R.id.tv_about:
                break;
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // On a font refresh, the title bar and the content layout each redraw through their own
        // change method; unlike the home tab, nothing is deferred until the fragment is shown.
        if ("ACTION_FONT_REFRASH".endsWith(action)) {
            layoutTitle.change();
            layoutFont.change();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
