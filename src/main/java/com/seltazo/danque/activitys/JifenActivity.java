/*
 * Shows the user's points screen. On every resume, and whenever a broadcast with action
 * "ACTION_WX_LOGIN" arrives, it sends three independent requests: the point balance and rule link,
 * the task list, and the scrolling ticker feed. The task list is drawn by a JifenAdapter created
 * once in onBaseCreate; its item clicks route by jump type to other screens or open the invite
 * overlay. Responses are cached in mJifenPointBean and mInviteTaskVO so that later taps in
 * onViewClicked can open the rule pages or share the invite QR code. Callbacks test bound views
 * for null before touching them, because responses can arrive after the views are cleared.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.JifenAdapter;
import com.seltazo.danque.adapters.JifenTxAdapter;
import com.seltazo.danque.beans.InviteTaskVO;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.JifenPointBean;
import com.seltazo.danque.beans.JifenTxBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.AutoPollAdapter;
import com.seltazo.danque.views.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JifenActivity extends BaseActivity {
    TextView tvNavTitle;
    TextView tv_nav_right;
    ImageView ivNavBack;
    View layoutTitle;
    TextView tixian_num;
    TextView tixian_num_mingxi;
    TextView tixian_shuom1;
    TextView tixian_shuom2;
    TextView tixian_shuom11;
    RecyclerView recycleview;

    AutoPollRecyclerView recycleview_tx;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    LinearLayout yaoqing_alert;
    LinearLayout tixian_layout;
    ImageView iv_qrcode2;
    TextView tv_yaoqing_content;
    TextView tv_yaoqing_del;
    TextView tv_yaoqing_btn;

    /**
     * Rows shown by qiandaoAdapter. The list starts empty and is replaced by each non-empty task
     * list response.
     */
    private List<JifenBean.ListBean> distanceBeanList = new ArrayList<>();
    private List<JifenTxBean> txBeanList = new ArrayList<>();
    JifenAdapter qiandaoAdapter;
    JifenTxAdapter jifenTxAdapter;
    /**
     * Last balance response. It stays null until bindData succeeds, and the points rule link in
     * onViewClicked does nothing while it is null.
     */
    private JifenPointBean mJifenPointBean;


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Listens for this action so that onReceive can reload all three sections.
        registeReceiver("ACTION_WX_LOGIN");
        // This must run here, before onResume starts loading, because bindData2's callback calls
        // qiandaoAdapter.replaceData and would otherwise hit a null adapter.
        initRecycleview();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The three requests are independent and their callbacks may finish in any order.
        // Re-running them on each resume refreshes the data after the user returns from the
        // screens opened below.
        bindData();
        bindData2();
        bindData3();
    }

    private void bindData() {
        api.getJifen("", new IBaseRequestImp<JifenPointBean>() {
            @Override
            public void onRequestSuccess(JifenPointBean jifenPointBean) {
                // Cached before the view checks so the rule link still works if the views are
                // already gone.
                JifenActivity.this.mJifenPointBean = jifenPointBean;
                if (base_img == null || base_tv_msg == null || mBaseStatus == null) {
                    return;
                }
                if (jifenPointBean != null) {
                    // The points are appended to "" to become text, and the money gets the 元
                    // suffix, e.g. 12.5 shows as "12.5元".
                    tixian_num.setText(jifenPointBean.points + "");
                    tixian_shuom1.setText(jifenPointBean.money + "元");
                } else {
                    // A null body is treated like a failure and shows the shared empty-state
                    // panel. On success this method does not hide the panel; bindData2 does that.
                    base_img.setImageDrawable(ContextCompat.getDrawable(JifenActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String errMsg) {
                super.onRequestError(code, errMsg);
                if (base_img == null || base_tv_msg == null || mBaseStatus == null) {
                    return;
                }
                base_img.setImageDrawable(ContextCompat.getDrawable(JifenActivity.this, R.mipmap.empty));
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);
            }

        });


    }

    private void bindData2() {
        api.getJifenLisTask("", new IBaseRequestImp<JifenBean>() {
            @Override
            public void onRequestSuccess(JifenBean jifenBean) {
                if (base_img == null || base_tv_msg == null || mBaseStatus == null) {
                    return;
                }
                // Any non-null response hides the empty panel, even when its list is empty.
                if (jifenBean != null) {
                    mBaseStatus.setVisibility(View.GONE);

                    List<JifenBean.ListBean> list = jifenBean.getList();
                    // Only a non-empty list replaces the rows. An empty or null list leaves the
                    // previous rows: with 3 old rows and an empty reply, 3 rows still show.
                    if (list != null && list.size() > 0) {
                        recycleview.scrollToPosition(0);
                        if (distanceBeanList != null) {
                            // The old list object is cleared first. The field is then repointed at
                            // the response list, which is what the adapter receives.
                            distanceBeanList.clear();
                        }
                        distanceBeanList = list;
                        qiandaoAdapter.replaceData(distanceBeanList);
                    }
                } else {
                    base_img.setImageDrawable(ContextCompat.getDrawable(JifenActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String errMsg) {
                super.onRequestError(code, errMsg);
                if (base_img == null || base_tv_msg == null || mBaseStatus == null) {
                    return;
                }
                base_img.setImageDrawable(ContextCompat.getDrawable(JifenActivity.this, R.mipmap.empty));
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);
            }
        });


    }

    private void bindData3() {

        // Only success is overridden here, so failures get whatever IBaseRequestImp does by
        // default.
        api.getWeiChatGun(new IBaseRequestImp<JifenTxBean>() {
            @Override
            public void onRequestSuccess(JifenTxBean jifenTxBean) {
                if (recycleview_tx == null) {
                    return;
                }
                // An empty feed leaves any earlier ticker running unchanged.
                if (jifenTxBean != null && jifenTxBean.getList().size() > 0) {
                    // Every non-empty reply builds a fresh adapter and restarts the auto-scroll;
                    // onDestroy stops it.
                    AutoPollAdapter autoPollAdapter = new AutoPollAdapter(jifenTxBean.getList());
                    recycleview_tx.setAdapter(autoPollAdapter);
                    recycleview_tx.start();
                }
            }
        });


    }


    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview));
        recycleview.addItemDecoration(dividerItemDecoration);
        qiandaoAdapter = new JifenAdapter(this, R.layout.jifen_adapter_item, distanceBeanList);
        recycleview.setAdapter(qiandaoAdapter);
        // Routes clicks by jump type. Types not listed here (e.g. 2 or 6) do nothing.
        qiandaoAdapter.setOnItemClickListener(new JifenAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, JifenBean.ListBean entity, int position) {
                // Progress bar in the clicked row. When it reads 100, the task counts as done and
                // every branch except invite returns without navigating. If the row has no such
                // bar, the check is skipped.
                ProgressBar progress_view1 = (ProgressBar) view.findViewById(R.id.progress_view1);
                if (entity.getJumpType() == 1) {//邀请
                    // The invite branch opens the overlay at once, with no progress check. The QR
                    // image and description fill in when the request returns.
                    yaoqing_alert.setVisibility(View.VISIBLE);
                    api.getInviteQrcode(new IBaseRequestImp<InviteTaskVO>() {
                        @Override
                        public void onRequestSuccess(InviteTaskVO inviteTaskVO) {
                            // Stored for the share and invite rule buttons handled in
                            // onViewClicked.
                            mInviteTaskVO = inviteTaskVO;
                            Glide.with(JifenActivity.this).load(inviteTaskVO.getQrCode()).into(iv_qrcode2);
                            tv_yaoqing_del.setVisibility(View.VISIBLE);
                            tv_yaoqing_del.setText(inviteTaskVO.getInviteDesc());
                        }
                    });
                } else if (entity.getJumpType() == 3) {//发布动态
                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    Intent intent = new Intent(JifenActivity.this, CreateDongTaiActivity.class);
                    intent.putExtra("CLASS_NAME", entity.getTitle());
                    startActivity(intent);
                } else if (entity.getJumpType() == 4 || entity.getJumpType() == 5) {
                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    // Stores tab index 0 before opening MainActivity for types 4 and 5. Type 9
                    // below opens MainActivity with only the TYPE extra.
                    SPUtil.save(getApplicationContext(), "MAIN_TABS", "MAIN_TABS_KEY", 0);
                    Intent intent = new Intent(JifenActivity.this, MainActivity.class);
                    intent.putExtra("TYPE", entity.getJumpType());
                    startActivity(intent);
                } else if (entity.getJumpType() == 9) {
                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    Intent intent = new Intent(JifenActivity.this, MainActivity.class);
                    intent.putExtra("TYPE", entity.getJumpType());
                    startActivity(intent);

                } else if (entity.getJumpType() == 7) {//绑定账号
                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    Intent intent = new Intent(JifenActivity.this, AccountBindActivity.class);
                    startActivity(intent);
                } else if (entity.getJumpType() == 8) {//登录
                    if (progress_view1 != null) {
                        if (progress_view1.getProgress() == 100) {
                            return;
                        }
                    }
                    Intent intent = new Intent(JifenActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // Closes this screen after starting login.
                    finish();
                }
            }
        });
        // Registered with an empty body, so this adapter callback has no effect.
        qiandaoAdapter.setiYaoQiClickListener(new IClickListener<JifenBean.ListBean>() {
            @Override
            public void onClick(JifenBean.ListBean entity, int position) {

            }
        });

    }


    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // Performs the same full reload as onResume.
        if ("ACTION_WX_LOGIN".equals(action)) {
            bindData();
            bindData2();
            bindData3();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jifen;
    }


    /**
     * Click dispatcher wired up by JifenActivity_ViewBinding. Ids with no case here, such as
     * tixian_num, fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tixian_shuom:
            case R.id.tixian_num_mingxi:
                //积分明细
                startActivity(new Intent(this, JifenHisActivity.class));
                break;
            case R.id.tixian_shuom1:
            case R.id.tixian_shuom2:
                //积分提现
                JifenWithdrawActivity.start(this);


                break;
            case R.id.tixian_shuom11:
                //积分规则
                if (mJifenPointBean != null) {
                    Intent intent = new Intent(getApplicationContext(), WebUrlNewActivity.class);
                    intent.putExtra("WEB_TITLE", "积分规则详情");
                    intent.putExtra("WEB_URL", mJifenPointBean.getPointsRuleUrl());
                    startActivity(intent);
                }
                break;
            case R.id.tv_nav_right:
                //每日签到
                startActivity(new Intent(this, QianDaoActivity.class));

                break;
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_yaoqing_btn:
                // Needs the invite response from a type 1 task click; before that arrives, the
                // button does nothing.
                if (mInviteTaskVO != null) {
                    // getInstance runs before the static showImage, which shares the QR code from
                    // the cached invite data.
                    ShareUtils.getInstance(this);
                    ShareUtils.showImage(this, mInviteTaskVO.getQrCode());
                }

                break;
            case R.id.iv_close2:
                // Hides the invite overlay; mInviteTaskVO stays cached for the next time it opens.
                yaoqing_alert.setVisibility(View.GONE);
                break;
            case R.id.tv_yaoqing_guizei:
                if (mInviteTaskVO != null) {
                    Intent intent = new Intent(getApplicationContext(), WebUrlNewActivity.class);
                    intent.putExtra("WEB_TITLE", "邀请用户规则详情");
                    intent.putExtra("WEB_URL", mInviteTaskVO.getInviteRule());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll started in bindData3. The null check covers the case where the
        // views were already cleared.
        if (recycleview_tx != null) {
            recycleview_tx.stop();
        }
    }


    /**
     * Invite data from getInviteQrcode. It is null until the first invite task click succeeds.
     */
    private InviteTaskVO mInviteTaskVO;

}
