/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, then submits
 * the phone and code. Getting a code starts a countdown that keeps the request button disabled. A
 * successful server login returns a Member, whose phone and user_sig are then used to log in to
 * the IM service. While both steps run, a blocking progress dialog is shown. It is dismissed on
 * any failure, and on IM success the app broadcasts a login event, opens MainActivity and closes
 * this screen.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.LoadingProgress;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.im.IMHelper;
import com.seltazo.danque.net.Api;
import com.tencent.imsdk.TIMCallBack;

public class LoginBySMSActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    /**
     * Created anew on each login tap and shared by the server-login and IM-login callbacks, so
     * whichever step ends the flow can dismiss it; null until the first login attempt.
     */
    private LoadingProgress loadingProgress;

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating tv_getCode after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("短信验证登录");
        tvNavTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ivNavBack.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        layoutTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.mainColor));
    }

    // Resend countdown: the code button stays disabled for 120 seconds
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        // Integer division drops the fraction, so 45,600 ms left shows 45 before the suffix; the
        // button is disabled on every tick.
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setEnabled(false);
            String disStr = millisUntilFinished / 1000 + "S" + "后发送";
            tv_getCode.setText(disStr);
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button so another code can be
            // requested.
            tv_getCode.setText("获取验证码");
            tv_getCode.setEnabled(true);
        }
    };

    @OnClick({R.id.iv_nav_back, R.id.tv_getCode, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_getCode:
                // Only an empty phone field is rejected here; any other text is sent to the server
                // as typed.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    return;
                }
                // The timer starts only in the success callback, so a failed request leaves the
                // button enabled for an immediate retry.
                api.getSmsCode(phone, "1", new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String res) {
                        timer.start();
                    }
                });
                break;
            case R.id.tv_login:
                // The phone is checked before the dialog is created, so an empty field never shows
                // a progress dialog.
                final String phone2 = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    return;
                }
                loadingProgress = new LoadingProgress(this);
                // Non-cancelable, so the user cannot dismiss it while the request and the IM login
                // are still running.
                loadingProgress.setCancelable(false);
                loadingProgress.show();
                // Only the phone is validated; the code field's text is passed through even when
                // empty.
                api.loginByCode(phone2, etPw.getText().toString(), new IBaseRequestImp<Member>() {
                    @Override
                    public void onRequestSuccess(Member res) {
                        // The dialog stays up here because the flow continues into the IM login,
                        // which dismisses it.
                        loginIM(res.getPhone(), res.getUser_sig());
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // After the base error handling runs, the dialog is closed so the screen
                        // becomes usable again.
                        super.onRequestError(code, msg);
                        if (loadingProgress != null) {
                            loadingProgress.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Logs in to the IM service with the phone as the identifier and the server-issued signature;
     * this is the final step of the login flow.
     */
    private void loginIM(String phone, String sig) {
        IMHelper.getInstans().login(phone, sig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                // Shows the IM error code and message joined by two dots, for example "6013..msg".
                ToastUtil.showShort(LoginBySMSActivity.this, i + ".." + s);
            }

            @Override
            public void onSuccess() {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                // The broadcast goes out before MainActivity starts, so registered receivers learn
                // of the login first; finish() then removes this screen from the back stack.
                Intent intent = new Intent("ACTION_LONGIN_SUCCEE");
                sendLocalBroadCast(intent);
                Intent intent1 = new Intent(LoginBySMSActivity.this, MainActivity.class);
                startActivity(intent1);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo_sms;
    }
}
