/*
 * Screen for binding a new phone number: the user requests an SMS code, then submits the phone and
 * a four-character code for verification. onViewClicked checks the phone against REGEX_PHONE
 * before either request. A successful code request starts a two-minute countdown on the get-code
 * button, and a successful verification stores the returned token in preferences and opens
 * MainActivity. Text watchers on both inputs keep nameVal and psdVal in step with what is typed.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.SmsCodeParams;
import com.seltazo.danque.params.SmsCodeVerifyParams;

public class ChangePhoneActivity extends BaseActivity {
    EditText etPhone;
    EditText etPw;
    TextView tv_getCode;
    TextView tvTitle;
    FontLayout layoutTitle;

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_change;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    /**
     * Used with String.matches, so the whole input must fit: an optional 0, a prefix 13, 14, 15,
     * 17, 18 or 19, then nine digits; e.g. 13812345678 matches, a number starting 16 does not.
     */
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";

    /**
     * Set to 1 by the watchers while the phone or code field holds an acceptable value, otherwise
     * 0.
     */
    int nameVal = 0;
    int psdVal = 0;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tvTitle.setText("更换绑定手机号");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String val = s.toString();
                if (!TextUtils.isEmpty(val)) {
                    // Only 11-character input reaches the regex, so a number with the leading 0
                    // the pattern allows (12 characters) still gives 0.
                    if (val.length() == 11) {
                        if (val.matches(REGEX_PHONE)) {//校验手机号码格式
                            nameVal = 1;
                        } else {
                            nameVal = 0;
                        }
                    } else {
                        nameVal = 0;
                    }
                } else {
                    nameVal = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String val = s.toString();
                if (!TextUtils.isEmpty(val)) {
                    // Any code longer than 3 characters sets psdVal to 1, while submitting
                    // requires exactly 4.
                    if (val.length() > 3) {
                        psdVal = 1;
                    } else {
                        psdVal = 0;
                    }
                } else {
                    psdVal = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs two minutes with a tick each second; created with the activity but started only after a
     * code request succeeds.
     */
    private CountDownTimer timer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS * 2, DateUtils.SECOND_IN_MILLIS) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled for the whole countdown, blocking repeat requests; e.g.
            // 45,500 ms left shows "45S后发送".
            tv_getCode.setEnabled(false);
            String show = millisUntilFinished / 1000 + "S后发送";
            tv_getCode.setText(show);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button text resets and it can be tapped again.
            tv_getCode.setText("获取验证码");
            tv_getCode.setEnabled(true);
        }

    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The emptiness and length checks come first, so the regex runs only on
                // 11-character input.
                String phone = etPhone.getText().toString();
                //校验手机号码格式
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.matches(REGEX_PHONE)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    return;
                }

                // The request body is these params serialized to JSON with Gson, including the
                // stored dqDeviceId.
                SmsCodeParams smsCodeParams = new SmsCodeParams();
                smsCodeParams.setPhone(etPhone.getText().toString());
                smsCodeParams.setDqDeviceId(SharedPreferencedUtils.getString(this, "dqDeviceId"));
                smsCodeParams.setQq_openid("code");
                api.getSmsCode(new Gson().toJson(smsCodeParams), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String success) {
                        // The countdown starts only on success, so a failed request leaves the
                        // button enabled for another try.
                        timer.start();
                    }
                });
                break;
            case R.id.tv_login:
                final String phon = etPhone.getText().toString();
                String code = etPw.getText().toString();
                //校验手机号码格式
                if (TextUtils.isEmpty(phon) || phon.length() != 11 || !phon.matches(REGEX_PHONE)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    return;
                }
                // Only the length is checked here; whether the code is correct is decided by the
                // server.
                if (TextUtils.isEmpty(code) || code.length() != 4) {
                    ToastUtil.showShort(this, "请输入验证码");
                    return;
                }

                SmsCodeVerifyParams smsCodeVerifyParams = new SmsCodeVerifyParams();
                smsCodeVerifyParams.setPhone(phon);
                smsCodeVerifyParams.setMsgCode(code);

                api.getSmsCodeVerify(new Gson().toJson(smsCodeVerifyParams), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String success) {
                        // The success payload is saved as the app token before MainActivity opens,
                        // and this screen finishes so back does not return to it.
                        SPUtil.save(ChangePhoneActivity.this, "apptoken", "apptoken_key", success);
                        startActivity(new Intent(ChangePhoneActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onRequestError(int code, String error) {
                        super.onRequestError(code, error);
                        // The server's error text is shown as a toast.
                        ToastUtil.showShort(ChangePhoneActivity.this, error);
                    }
                });

                break;
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick calls from touching tv_getCode after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
