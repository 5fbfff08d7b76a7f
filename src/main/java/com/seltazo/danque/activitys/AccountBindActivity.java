/*
 * Shows the user's phone number and whether WeChat and QQ accounts are linked, and starts linking
 * either one. Each onResume refreshes the status through getHttp, which stores it in mAccountBind.
 * Taps on the QQ or WeChat rows do nothing until that first result arrives, and a row that is
 * already linked only shows a toast. A QQ login result comes back through onActivityResult into
 * loginListener, and a WeChat result comes back as a broadcast with action ACTION_WX_LOGIN,
 * handled in onReceive. Both paths send the returned openid to changeUserInfoNew. On success they
 * call addPoints and re-run getHttp so the labels update.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.LoadingProgress;
import com.qiaotongtianxia.lib_base.views.underLineView.UnderLineLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.AccountBind;
import com.seltazo.danque.beans.BindMemberReq;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;
import com.seltazo.danque.net.Api;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class AccountBindActivity extends BaseActivity {
    /**
     * View fields are filled by ButterKnife.bind in onCreate and set back to null by the binding's
     * unbind, which is why the network callbacks check them for null before use.
     */
    TextView tvNavTitle;
    FontLayout layoutTitle;
    TextView tv_tel;
    TextView tv_wx;
    TextView tv_qq;
    UnderLineLayout layout_wx;
    UnderLineLayout layout_qq;

    /**
     * Last status returned by getHttp. It stays null until the first successful response, and
     * while it is null the QQ and WeChat rows ignore taps.
     */
    private AccountBind mAccountBind;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }
    /**
     * Spinner shown while a bind request is in flight. It is made non-cancelable in onBaseCreate
     * so the user cannot dismiss it before the request ends.
     */
    LoadingProgress loadingProgress;
    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Subscribes to the same action string that onReceive tests, so the WeChat auth result
        // reaches this screen.
        registeReceiver("ACTION_WX_LOGIN");
        loadingProgress = new LoadingProgress(this);
        loadingProgress.setCancelable(false);
    }

    /**
     * 要想监听Qq返回的数据，必须重写onActivityResult
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the QQ login result to the SDK so it can call loginListener. Without this
        // forwarding the QQ flow never reaches onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not just on creation, so the labels are re-read each time the
        // screen returns to the foreground, including after an external login.
        getHttp();
    }

    /**
     * 获取绑定信息
     * 在界面显示手机号及微信、qq的绑定状态
     */
    public void getHttp() {
        api.getAccoutBindInfo(new IBaseRequestImp<AccountBind>() {
            @Override
            public void onRequestSuccess(AccountBind accountBind) {
                // A null body leaves the previous labels and mAccountBind unchanged.
                if(accountBind == null)
                    return;

                mAccountBind = accountBind;
                if(tv_tel!=null)
                    tv_tel.setText(accountBind.getPhone());
                if(tv_wx!=null)
                    tv_wx.setText(accountBind.getIsBindingWx()==0? "未绑定":"已绑定");
                if(tv_qq!=null)
                    tv_qq.setText(accountBind.getIsBindingQq()==0? "未绑定":"已绑定");

            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.layout_qq: {
                // Before the first status response arrives, mAccountBind is null and the tap is
                // ignored.
                if (mAccountBind != null) {
                    if (mAccountBind.getIsBindingQq() == 0) {
                        // Records under key last_login that QQ was the provider started.
                        SharedPreferencedUtils.setString(AccountBindActivity.this, "last_login", "qq");
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                        // Requests scope "all". The result returns through onActivityResult to
                        // loginListener.
                        mTencent.login(this, "all", loginListener);
                    } else {
                        ToastUtil.showShort(this, "已绑定QQ");
                    }

                }
            }
            break;
            case R.id.layout_wx:
                if (mAccountBind != null) {
                    if (mAccountBind.getIsBindingWx() == 0) {
                        SharedPreferencedUtils.setString(AccountBindActivity.this, "last_login", "wx");
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                        wxapi.registerApp("YOUR_WX_APP_ID");
                        // Shows a toast and returns before any request is sent when WeChat is not
                        // installed.
                        if (!wxapi.isWXAppInstalled()) {
                            ToastUtil.showShort(this, "您未安装微信");
                            return;
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = getString(R.string.app_name) + "登录";
                        // The auth result is not delivered to this call. It arrives later as the
                        // ACTION_WX_LOGIN broadcast handled in onReceive.
                        wxapi.sendReq(req);
                    } else
                        ToastUtil.showShort(this, "已绑定微信");
                }
                break;

        }
    }

    /**
     * qq绑定回调
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if(loadingProgress!=null)
                loadingProgress.show();
            JSONObject jo = (JSONObject) o;
            // Builds the request body by string concatenation; an openid of abc gives
            // {"qqOpenid":"abc"}.
            String canshu = "{\"qqOpenid\":\"" + jo.optString("openid") + "\"}";
            api.changeUserInfoNew(canshu, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    // On success it calls addPoints with 12, then reloads the status so the QQ
                    // label switches to linked, then hides the spinner.
                    api.addPoints(getSupportFragmentManager(), 12);
                    getHttp();
                    if(loadingProgress!=null)
                        loadingProgress.dismiss();
                }

                @Override
                public void onRequestError(int errorCode, String msg) {
                    // On failure it only hides the spinner, so the status and labels stay as they
                    // were.
                    if(loadingProgress!=null)
                        loadingProgress.dismiss();
                }
            });

        }

        @Override
        public void onError(UiError uiError) {
            if(loadingProgress!=null)
                loadingProgress.dismiss();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public View getTitleView() {
        // The title bar is handed to BaseActivity through this method.
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("账号绑定");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners. onViewClicked receives no taps until this has
        // run.
        ButterKnife.bind(this);
    }

    /**
     * Wx绑定回调
     * @param action 动作
     * @param intent 数据
     */
    @Override
    public void onReceive(String action, Intent intent) {
        // Actions other than ACTION_WX_LOGIN go only to the base handler.
        super.onReceive(action, intent);

        if ("ACTION_WX_LOGIN".equals(action)) {
            if(loadingProgress!=null)
                loadingProgress.show();
            // Expects a serializable BindMemberReq under BIND_INFOS. Its openid becomes the
            // wxOpenid field, for example {"wxOpenid":"abc"}, and the success and failure handling
            // then mirrors the QQ path.
            BindMemberReq bindInfos = (BindMemberReq) intent.getSerializableExtra("BIND_INFOS");
            String canshu = "{\"wxOpenid\":\"" + bindInfos.getOpenid() + "\"}";
            api.changeUserInfoNew(canshu, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    api.addPoints(getSupportFragmentManager(), 12);
                    getHttp();
                    if(loadingProgress!=null)
                        loadingProgress.dismiss();
                }

                @Override
                public void onRequestError(int errorCode, String msg) {
                    if(loadingProgress!=null)
                        loadingProgress.dismiss();
                }
            });

        }
    }
}
