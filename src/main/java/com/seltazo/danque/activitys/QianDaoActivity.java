/*
 * Daily sign-in screen. It loads the user's sign-in days into a four-column grid and the
 * point-earning tasks into a vertical list, each from its own Api request. Signing in through the
 * button, a grid tap or the dialog calls getUserSignIn and then reloads some or all of the screen.
 * Task taps are routed by jump type to other screens or to an invite panel. The reminder switch is
 * sent to the server and, on success, saved with SPUtil.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.JifenAdapter;
import com.seltazo.danque.adapters.QiandaoAdapter;
import com.seltazo.danque.beans.InviteTaskVO;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.QiandaoDayBean;
import com.seltazo.danque.beans.QiandaoResultBean;
import com.seltazo.danque.fragments.QiandaoDialog;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class QianDaoActivity extends BaseActivity {


    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;

    /**
     * Backing list for the day grid; the same instance is passed to QiandaoAdapter and to
     * replaceData. bindData clears and refills it, and it is filled only after mQiandaoDayBean has
     * been assigned.
     */
    private List<QiandaoDayBean.ListBean> distanceBeanList = new ArrayList<>();
    /**
     * Starts as the list given to JifenAdapter; after each non-empty task response, bindData1
     * points it at the response's own list instead.
     */
    private List<JifenBean.ListBean> jifenBeanList = new ArrayList<>();

    @BindView(R.id.sign_day)
    TextView sign_day;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.recycleview_jf)
    RecyclerView recycleview_jf;
    @BindView(R.id.qiandao_tips)
    TextView qiandao_tips;
    @BindView(R.id.tv_yaoqing_content)
    TextView tv_yaoqing_content;
    @BindView(R.id.iv_qrcode2)
    ImageView                     iv_qrcode2;
    @BindView(R.id.yaoqing_alert)
    LinearLayout yaoqing_alert;

    @BindView(R.id.switchWifi)
    Switch switchWifi;

    private QiandaoDialog mDialog;
    QiandaoAdapter qiandaoAdapter;
    JifenAdapter   jifenAdapter;
    @BindView(R.id.btn_sign)
    TextView btn_sign;
    /**
     * Latest successful getUserSign result; null until the first load succeeds, which is why the
     * rules link checks it before use.
     */
    private QiandaoDayBean mQiandaoDayBean;
    /**
     * Set only when the invite QR request succeeds; the share and invite-rule buttons do nothing
     * while it is null.
     */
    private InviteTaskVO   mInviteTaskVO;
    private int            signInDays;

    @BindView(R.id.mQiandaoText7)
    TextView mQiandaoText7;
    @BindView(R.id.mQiandaoText6)
    TextView mQiandaoText6;
    @BindView(R.id.mQiandaoText5)
    TextView mQiandaoText5;
    @BindView(R.id.mQiandaoText4)
    TextView mQiandaoText4;
    @BindView(R.id.mQiandaoText3)
    TextView mQiandaoText3;
    @BindView(R.id.mQiandaoText2)
    TextView mQiandaoText2;
    @BindView(R.id.mQiandaoText1)
    TextView mQiandaoText1;
    @BindView(R.id.mQiandaoLayout7)
    LinearLayout mQiandaoLayout7;
    @BindView(R.id.mQiandaoLayout6)
    LinearLayout mQiandaoLayout6;
    @BindView(R.id.mQiandaoLayout5)
    LinearLayout mQiandaoLayout5;
    @BindView(R.id.mQiandaoLayout4)
    LinearLayout mQiandaoLayout4;
    @BindView(R.id.mQiandaoLayout3)
    LinearLayout mQiandaoLayout3;
    @BindView(R.id.mQiandaoLayout2)
    LinearLayout mQiandaoLayout2;
    @BindView(R.id.mQiandaoLayout1)
    LinearLayout mQiandaoLayout1;

    @BindView(R.id.layoutTitle)
    FontLayout layoutTitle;

    @Override
    public int getLayoutId() {
        return R.layout.acrivity_qian_dao;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Defaults to 0 when the launching intent has no "JF_SIGN_DAY" extra.
        signInDays = getIntent().getIntExtra("JF_SIGN_DAY", 0);
        // Both adapters must exist before loadDatas, because its callbacks call replaceData on
        // them.
        initRecycleview();
        initRecycleviewJF();
        loadDatas();

        // Sends 1 when checked and 0 when unchecked. The preference is written only after the
        // server accepts, so a failed request leaves the stored value as it was while the switch
        // keeps its new position. bindData's setChecked also fires this listener whenever the
        // loaded value differs from the switch.
        switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                api.openQiandao(isChecked ? 1 : 0, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        //保存状态
                        SPUtil.save(QianDaoActivity.this, "QIANDAO", "QIANDAO_KEY", isChecked);

                    }
                });
            }
        });
    }

    /**
     * 签到弹框
     */
    public void showQiandaoDialog() {
        // Fetches tooltip data and shows the sign-in dialog only when data arrived and today is
        // not yet signed. Submitting signs in and toasts the server message on success; unlike the
        // other sign-in paths, it does not reload the lists.
        api.getToolTip(new IBaseRequestImp<QiandaoDayBean>() {
            @Override
            public void onRequestSuccess(final QiandaoDayBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.isTodaySignIn()) {//已签到
                    return;
                }
                QiandaoDialog dialog = QiandaoDialog.show(bean, getSupportFragmentManager());
                if (dialog != null) {
                    dialog.setOnSubmitClickListener(new QiandaoDialog.OnSubmitClickListener() {
                        @Override
                        public void onItemSubmit() {
                            // Checks the bean captured when the dialog opened, not a fresh copy,
                            // so its state is the one from the tooltip request.
                            if (bean.isTodaySignIn()) {//已签到
                                ToastUtil.showShort(QianDaoActivity.this, "今日已签到");
                                return;
                            }

                            api.getUserSignIn(new IBaseRequestImp<QiandaoResultBean>() {
                                @Override
                                public void onRequestSuccess(QiandaoResultBean qiandaoResultBean) {
                                    if (qiandaoResultBean == null) {
                                        return;
                                    }
                                    if (qiandaoResultBean.isSuccess()) {
                                        ToastUtil.showShort(QianDaoActivity.this, qiandaoResultBean.getMsg());
                                    }
                                }

                                @Override
                                public void onRequestError(int code, String message) {
                                    super.onRequestError(code, message);
                                }
                            });
                        }
                    });
                }

            }
        });
    }

    private void initRecycleviewJF() {
        LinearLayoutManager manager = new LinearLayoutManager(QianDaoActivity.this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(QianDaoActivity.this);
        recycleview_jf.setLayoutManager(manager1);
        // The second call replaces the first, so the explicit vertical, non-reversed manager is
        // the one in effect.
        recycleview_jf.setLayoutManager(manager);
        //分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(QianDaoActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview));
        recycleview_jf.addItemDecoration(dividerItemDecoration);
        jifenAdapter = new JifenAdapter(QianDaoActivity.this, R.layout.jifen_adapter_item, jifenBeanList);
        recycleview_jf.setAdapter(jifenAdapter);
        jifenAdapter.setOnItemClickListener(new JifenAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, JifenBean.ListBean listBean, int position) {
                // Looks up the progress bar inside the tapped row. For jump types 3, 4, 5, 7 and
                // 8, a value of 100 counts as a finished task and the tap does nothing; a row
                // without that bar always navigates.
                ProgressBar progress_view1 = (ProgressBar) view.findViewById(R.id.progress_view1);
                // Type 1 shows the invite panel at once and fills in the QR image and text when
                // the request returns, so the panel is briefly empty.
                if (listBean.getJumpType() == 1) {//邀请
                    yaoqing_alert.setVisibility(View.VISIBLE);
                    api.getInviteQrcode(new IBaseRequestImp<InviteTaskVO>() {
                        @Override
                        public void onRequestSuccess(InviteTaskVO inviteInfoBean) {
                            mInviteTaskVO = inviteInfoBean;
                            Glide.with(QianDaoActivity.this).load(inviteInfoBean.getQrCode()).into(iv_qrcode2);
                            // Rule and description are joined with no separator between them.
                            tv_yaoqing_content.setText(inviteInfoBean.getInviteRule() + inviteInfoBean.getInviteDesc());
                        }
                    });


                } else if (listBean.getJumpType() == 3) {

                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    //发表动态
                    Intent intent = new Intent(QianDaoActivity.this, CreateDongTaiActivity.class);
                    // Passes the task title to the post-creation screen under "CLASS_NAME".
                    intent.putExtra("CLASS_NAME",listBean.getTitle());
                    startActivity(intent);

                } else if (listBean.getJumpType() == 4 || listBean.getJumpType() == 5 || listBean.getJumpType() == 9) {

                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    //跳转主页
                    Intent intent = new Intent(QianDaoActivity.this, MainActivity.class);
                    // Passes the jump type (4, 5 or 9) under "TYPE", so one MainActivity entry
                    // serves all three tasks.
                    intent.putExtra("TYPE", listBean.getJumpType());
                    startActivity(intent);


                } else if (listBean.getJumpType() == 7) {//绑定账户


                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    // Type 7 opens account binding and keeps this screen on the back stack.
                    Intent loginintent = new Intent(QianDaoActivity.this, AccountBindActivity.class);
                    startActivity(loginintent);
                } else if (listBean.getJumpType() == 8) {//登录

                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    Intent loginintent = new Intent(QianDaoActivity.this, LoginActivity.class);
                    startActivity(loginintent);
                    // Type 8 alone also finishes this screen, so returning from login does not
                    // come back here.
                    finish();
                }
            }
        });
        jifenAdapter.setiYaoQiClickListener(new IClickListener<JifenBean.ListBean>() {
            @Override
            public void onClick(JifenBean.ListBean t, int pos) {
            }
        });
    }

    public void initRecycleview() {

        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        //设置排布方向
        manager.setOrientation(GridLayoutManager.VERTICAL);
        //绑定布局管理器
        recycleview.setLayoutManager(manager);
        //绑定适配器
        qiandaoAdapter = new QiandaoAdapter(this, R.layout.qiandao_item, distanceBeanList);
        recycleview.setAdapter(qiandaoAdapter);

        // The last day cell takes two columns and every other cell takes one. With 7 days, the
        // first row holds 4 cells, and the second holds 3 cells whose spans total 1+1+2=4, so both
        // rows are full.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == qiandaoAdapter.getItemCount() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        qiandaoAdapter.setOnItemClickListener(new QiandaoAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int positon) {
                // Ignores taps until the first day list has loaded.
                if (distanceBeanList.size() == 0) {
                    return;
                }
                // Safe to dereference here: the list is non-empty only after bindData has assigned
                // mQiandaoDayBean.
                if (mQiandaoDayBean.isTodaySignIn()) {//已签到
                    ToastUtil.showShort(getApplicationContext(), "今日已签到");
                    return;
                }
                //签到功能 更新列表
                api.getUserSignIn(new IBaseRequestImp<QiandaoResultBean>() {
                    @Override
                    public void onRequestSuccess(QiandaoResultBean qiandaoResultBean) {
                        if (qiandaoResultBean == null) {
                            return;
                        }
                        if (qiandaoResultBean.isSuccess()) {
                            // Reloads both the days and the tasks, so the counter, the grid and
                            // task progress reflect the new sign-in.
                            loadDatas();
                            ToastUtil.showShort(getApplicationContext(), qiandaoResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                    }
                });
            }
        });
    }

    /**
     * Fires two independent requests; they can complete in either order, and each updates only its
     * own views.
     */
    private void loadDatas() {
        bindData();
        bindData1();
    }

    private void bindData1() {
        // An empty first argument is sent to getJifenLisTask.
        api.getJifenLisTask("", new IBaseRequestImp<JifenBean>() {

            public void onRequestSuccess(JifenBean jifenBean) {
                if (jifenBean == null) {
                    return;
                }
                List<JifenBean.ListBean> list = jifenBean.getList();
                // A null or empty task list leaves the entries already shown in place.
                if (list != null && list.size() > 0) {
                    // Scrolls back to the top before the contents are swapped.
                    recycleview_jf.scrollToPosition(0);
                    if (jifenBeanList != null) {
                        jifenBeanList.clear();
                    }
                    jifenBeanList = list;
                    jifenAdapter.replaceData(jifenBeanList);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("签到");

    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    private void bindData() {
        api.getUserSign(new IBaseRequestImp<QiandaoDayBean>() {
            @Override
            public void onRequestSuccess(QiandaoDayBean qiandaoDayBean) {
                if (qiandaoDayBean == null) {
                    return;
                }
                // Clears the backing list before refilling it, so repeated loads do not duplicate
                // days.
                distanceBeanList.clear();
                mQiandaoDayBean = qiandaoDayBean;
                // The server value 1 means the reminder is on; any other value turns the switch
                // off.
                switchWifi.setChecked(qiandaoDayBean.getSignInTip() == 1);
                // Reads the public signInDays field and turns it into text by concatenating it
                // with an empty string.
                sign_day.setText(qiandaoDayBean.signInDays + "");
                // This only disables the button; nothing in this screen enables it again.
                if (qiandaoDayBean.isTodaySignIn()) {//已签到
                    btn_sign.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                    btn_sign.setEnabled(false);
                }
                if (qiandaoDayBean.getSignInDaysList().size() > 0) {
                    // The same backing instance is passed back to the adapter after it is
                    // refilled.
                    distanceBeanList.addAll(qiandaoDayBean.getSignInDaysList());
                    qiandaoAdapter.replaceData(distanceBeanList);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
            }
        });
    }


    /**
     * A single handler serves the sign-in button, the rules link, the invite panel's close, share
     * and rules controls, and the back arrow.
     */
    @OnClick({R.id.btn_sign, R.id.qiandao_tips, R.id.iv_close2,
            R.id.tv_yaoqing_btn, R.id.tv_yaoqing_guizei, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_sign://签到按钮
                // On success, greys out and disables the button before the toast. bindData then
                // runs whenever the response is non-null, successful or not, refreshing the day
                // grid and counter but not the task list.
                api.getUserSignIn(new IBaseRequestImp<QiandaoResultBean>() {
                    @Override
                    public void onRequestSuccess(QiandaoResultBean qiandaoResultBean) {
                        if (qiandaoResultBean == null) {
                            return;
                        }
                        if (qiandaoResultBean.isSuccess()) {
                            btn_sign.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                            btn_sign.setEnabled(false);
                            //更新界面
                            ToastUtil.showShort(QianDaoActivity.this, qiandaoResultBean.getMsg());
                        }
                        bindData();

                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                    }
                });

                break;
            case R.id.qiandao_tips:
                // 签到数据未加载时不跳转
                if (mQiandaoDayBean != null) {
                    Intent intent = new Intent(getApplicationContext(), WebUrlNewActivity.class);
                    // Opens the rules page from the loaded sign-in data in the in-app web screen.
                    intent.putExtra("WEB_TITLE", "签到规则详情");
                    intent.putExtra("WEB_URL", mQiandaoDayBean.getSignInRuleUrl());
                    startActivity(intent);
                }


                break;
            case R.id.iv_close2://关闭
                // Hides the invite panel but keeps mInviteTaskVO, so share and rules still work if
                // the panel is shown again.
                yaoqing_alert.setVisibility(View.GONE);
                break;
            case R.id.iv_nav_back:
                finish();
                break;


            case R.id.tv_yaoqing_btn://邀请好友
                if (mInviteTaskVO != null) {
                    ShareUtils.getInstance(this);
                    // Shares the QR code value from the last invite response.
                    ShareUtils.showImage(QianDaoActivity.this,
                            mInviteTaskVO.getQrCode());
                }
                break;
            case R.id.tv_yaoqing_guizei://邀请好友规则详情
                if (mInviteTaskVO != null) {
                    Intent intent1 = new Intent(getApplicationContext(), WebUrlNewActivity.class);
                    // Opens the in-app web screen titled for the invite rules, using the
                    // getInviteRule value as its WEB_URL extra.
                    intent1.putExtra("WEB_TITLE", "邀请用户规则详情");
                    intent1.putExtra("WEB_URL", mInviteTaskVO.getInviteRule());
                    startActivity(intent1);
                }

                break;
        }

    }

    private void mysignin(QiandaoResultBean qiandaoResultBean) {
    }
}
