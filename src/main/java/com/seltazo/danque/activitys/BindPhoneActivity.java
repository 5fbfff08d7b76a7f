/*
 * Binds a phone number to the social-login openid and its platform type, both read from the
 * launching Intent. The user enters phone, SMS code and two password fields, which go to
 * Api.bindPhone. On success, the returned Member's phone and user_sig sign in to Tencent IM. The
 * login broadcast, MainActivity and finish happen only in the IM success callback, so a failed IM
 * login leaves the user on this screen with a toast of the error code and message.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.im.IMHelper;
import com.seltazo.danque.net.Api;
import com.tencent.imsdk.TIMCallBack;

/**
 * 绑定手机: binds a phone (SMS code and password) to the WeChat (TYPE 0) or QQ (TYPE 1) openid in
 * CODE, then signs in like the SMS login: IM login, ACTION_LONGIN_SUCCEE, MainActivity.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Openid from the CODE extra. It is null if the caller sent none and is passed to bindPhone as
     * it is.
     */
    private String openid;
    /**
     * Platform from TYPE, defaulting to 0 when the extra is missing. It goes to bindPhone as its
     * decimal text, e.g. 1 becomes "1".
     */
    private int type;
    private EditText et_phone;
    private EditText et_code;
    private EditText et_pw;
    private EditText et_pw2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("绑定手机号");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        openid = getIntent().getStringExtra("CODE");
        type = getIntent().getIntExtra("TYPE", 0);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        et_pw = findViewById(R.id.et_pw);
        et_pw2 = findViewById(R.id.et_pw2);
        findViewById(R.id.tv_getCode).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> bind());
    }

    /**
     * Only an empty phone is rejected locally. The "1" argument is passed as given, and the
     * success callback does nothing, so this screen shows no countdown or confirmation.
     */
    private void sendCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        api.getSmsCode(phone, "1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
            }
        });
    }

    /**
     * Only phone and code are checked here. Both password fields are sent untrimmed and
     * uncompared, so empty or mismatched passwords are left to the server. The two empty strings
     * fill bindPhone's places between reg_type and openid.
     */
    private void bind() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtil.showShort(this, "请输入手机号和验证码");
            return;
        }
        // reg_type names the platform of the openid: 0 WeChat, 1 QQ.
        api.bindPhone(phone, code, et_pw.getText().toString(), et_pw2.getText().toString(), String.valueOf(type), "", "", openid,
                new IBaseRequestImp<Member>() {
                    @Override
                    public void onRequestSuccess(Member member) {
                        // The IM account is the bound phone signed with the server-issued
                        // user_sig; both come from the bind response, not from the form.
                        IMHelper.getInstans().login(member.getPhone(), member.getUser_sig(), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.showShort(BindPhoneActivity.this, i + ".." + s);
                            }

                            @Override
                            public void onSuccess() {
                                // The broadcast goes out before MainActivity starts, so listeners
                                // see the signed-in state. finish drops this screen from the back
                                // stack.
                                sendLocalBroadCast(new Intent("ACTION_LONGIN_SUCCEE"));
                                startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                });
    }
}
