/*
 * Shows the signed-in member's profile on a tab fragment: an avatar, a nickname and four counts.
 * Tapping one of its entries opens the matching screen. Profile data comes from api.mineInfoNew in
 * initData and is kept in mMemberBean. initData runs on creation, on login and avatar broadcasts,
 * and whenever the tab is shown with a saved apptoken. When the saved token is empty, clearData
 * resets the views to defaults and drops mMemberBean, and setOnClick then ignores taps until a
 * later load succeeds.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.AboutUsActivity;
import com.seltazo.danque.activitys.CreateDongTaiActivity;
import com.seltazo.danque.activitys.FanKuiActivity;
import com.seltazo.danque.activitys.JifenActivity;
import com.seltazo.danque.activitys.LoginActivity;
import com.seltazo.danque.activitys.MineCollActivity;
import com.seltazo.danque.activitys.MineFriendListActivity;
import com.seltazo.danque.activitys.PersionnalInfoActivity;
import com.seltazo.danque.activitys.QianDaoActivity;
import com.seltazo.danque.activitys.QuestionActivity;
import com.seltazo.danque.activitys.SystemHelpActivity;
import com.seltazo.danque.activitys.SystemSettingActivity;
import com.seltazo.danque.activitys.TixianActivity;
import com.seltazo.danque.beans.MemberBean;
import com.seltazo.danque.net.Api;

public class MeNewFragment extends BaseFragment
{
    @Override public Api onApiCreate() { return new Api(context); }
    ImageView riv_head;
    TextView tv_nickname,tv_friend_count,tv_coll_count,tv_publish_count;
    TextView tv_zan_count;
    /**
     * Holds the last profile loaded by initData. It is null before the first successful load and
     * after clearData, and setOnClick does nothing while it is null.
     */
    MemberBean mMemberBean;
    FontLayout layout_font;
    LinearLayout layout_jifen;
    LinearLayout layout_qiandao;
    View rl_jf;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_me_new;
    }

    @Override
    public View getTitleView()
    {
        return null;
    }

    /**
     * Starts the profile request as soon as the fragment's view is created.
     */
    @Override
    public void created(View view)
    {
        initData();
    }

    @Override
    public void loadDatas()
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // An empty or absent apptoken means no signed-in user, so the views are reset rather than
        // left showing the previous member's data.
        if(TextUtils.isEmpty(SPUtil.getString(context,"apptoken","apptoken_key","")))
        {
            clearData();
        }

        int font = SPUtil.getInt(context,"INFOS","INFOS_SYS_FONT_SIZE",17);

    }



    private void initData()
    {
        // The request completes asynchronously, so the callback may run after the views are gone.
        // It returns early when the response or any view it writes to is null.
        api.mineInfoNew(new IBaseRequestImp<MemberBean>() {
            @Override
            public void onRequestSuccess(MemberBean response)
            {
                if(response ==null||riv_head==null||tv_nickname==null||tv_coll_count==null||tv_zan_count ==null||tv_publish_count ==null||tv_friend_count ==null) return;
                mMemberBean = response;
                // morentou is shown while the avatar loads, when loading fails, and when the
                // avatar URL is null.
                Glide.with(context).load(response.getAvatar()).apply(new RequestOptions().error(R.drawable.morentou).placeholder(R.drawable.morentou).fallback(R.drawable.morentou)).into(riv_head);
                tv_nickname.setText(response.getNickName());
                // Counts go through String.valueOf because TextView.setText(int) treats its
                // argument as a string resource id; a like count of 5 passed directly would be
                // looked up as resource 5.
                tv_coll_count.setText(String.valueOf(response.getLikeNum()));
                tv_zan_count.setText(String.valueOf(response.getPraiseNum()));
                tv_publish_count.setText(String.valueOf(response.getPublishNum()));
                tv_friend_count.setText(String.valueOf(response.getFriendNum()));
            }
        });
    }

    /**
     * Every branch is gated on a loaded profile: while mMemberBean is null, any tap is ignored,
     * including entries that never read member data.
     */
    protected void setOnClick(View view)
    {
        if(mMemberBean ==null) return;
        switch (view.getId())
        {
            case R.id.rl_wenda:
                Intent intentWenda = new Intent(context, QuestionActivity.class);
                // Only this entry adds FLAG_ACTIVITY_NEW_TASK; the other entries start their
                // activity in the current task.
                intentWenda.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentWenda);
                break;
            case R.id.tv_nav_right:
                startActivity(new Intent(context,QianDaoActivity.class));
                break;
            case R.id.riv_head:
                startActivity(new Intent(context, PersionnalInfoActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(context, SystemSettingActivity.class));
                break;
            case R.id.layout_friend://好友
                Intent intent4 = new Intent(context,MineFriendListActivity.class);
                // The friend-list and publish entries pass the member id as USER_ID; the other
                // MineCollActivity entries send only JUPMP_TYPE.
                intent4.putExtra("USER_ID",mMemberBean.getId());
                startActivity(intent4);
                break;
            case R.id.layout_coll://收藏
                Intent intent2 = new Intent(context,MineCollActivity.class);
                // MineCollActivity is shared by four entries, which are told apart by JUPMP_TYPE
                // values 1, 2, 3 and 4.
                intent2.putExtra("JUPMP_TYPE",1);
                startActivity(intent2);
                break;
            case R.id.layout_publish://发布
                Intent intent3 = new Intent(context,MineCollActivity.class);
                intent3.putExtra("JUPMP_TYPE",3);
                intent3.putExtra("USER_ID",mMemberBean.getId());
                startActivity(intent3);
                break;
            case R.id.layout_zan://点赞
                Intent intent = new Intent(context,MineCollActivity.class);
                intent.putExtra("JUPMP_TYPE",2);
                startActivity(intent);
                break;
            case R.id.layout_jifen:
                startActivity(new Intent(context,TixianActivity.class));
                break;
            case R.id.rl_his:
                Intent intent5 = new Intent(context,MineCollActivity.class);
                intent5.putExtra("JUPMP_TYPE",4);
                startActivity(intent5);
                break;
            case R.id.rl_dongtai:
                startActivity(new Intent(context,CreateDongTaiActivity.class));
                break;
            case R.id.rl_jf:
                startActivity(new Intent(context,JifenActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(context,SystemHelpActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(context,AboutUsActivity.class));
                break;
            case R.id.rl_fankui:
                startActivity(new Intent(context,FanKuiActivity.class));
                break;


        }

    }


    @Override
    public void initTitleLayout() {
        super.initTitleLayout();

    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if("ACTION_FONT_REFRASH".endsWith(action))
            layout_font.change();
        else if("ACTION_LONGIN_SUCCEE".endsWith(action))
            initData();
        else if("ACTION_HEAD_MINE".equals(action))
            initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the fragment stores 4 under MAIN_TABS_KEY. When shown again without a
        // token, it clears the views and opens LoginActivity with CODE 110. Otherwise it reloads
        // the profile, so counts changed on other screens appear.
        if(hidden)
        {
            SPUtil.save(context,"MAIN_TABS","MAIN_TABS_KEY",4);
        }else
        {
            if(TextUtils.isEmpty(SPUtil.getString(context,"apptoken","apptoken_key","")))
            {
                clearData();
                Intent intent = new Intent(context,LoginActivity.class);
                intent.putExtra("CODE",110);
                startActivity(intent);
            }else
            {
                initData();
            }

        }
    }




    /**
     * Resets the avatar, name and counts to their defaults and clears mMemberBean. No
     * view is null-checked here, so call it only while the views are bound.
     */
    public void clearData()
    {
        mMemberBean = null;
        Glide.with(context).load(R.drawable.morentou).into(riv_head);
        tv_nickname.setText("昵称");
        tv_coll_count.setText(String.valueOf(0));
        tv_zan_count.setText(String.valueOf(0));
        tv_publish_count.setText(String.valueOf(0));
        tv_friend_count.setText(String.valueOf(0));
        // Both listeners are set directly on the layouts and, unlike setOnClick, do not check
        // mMemberBean, so they still open TixianActivity and QianDaoActivity after a reset. Each
        // clearData call replaces the previous pair.
        layout_jifen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context,TixianActivity.class);
                startActivity(intent);
            }
        });
        layout_qiandao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,QianDaoActivity.class);
                startActivity(intent);
            }
        });
    }
}
