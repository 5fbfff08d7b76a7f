/*
 * Runs the login screen: phone number plus SMS code, WeChat, or QQ. Two text watchers and the
 * agreement checkbox set three flags (nameVal, psdVal, cbVal). Each change restyles the login
 * button, and the SMS path goes ahead only when all three flags are 1. A verified SMS code stores
 * the returned app token, fetches an IM signature and logs into the IM service before MainActivity
 * opens. WeChat results arrive as the ACTION_WX_LOGIN broadcast and QQ results through
 * loginListener via onActivityResult; a failed social login redirects to BindPhoneActivity, and
 * mType decides whether MainActivity is started afterwards.
 */
package com.seltazo.danque.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.LoadingProgress;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.BindMemberReq;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;
import com.seltazo.danque.im.IMHelper;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.LoginWxParams;
import com.seltazo.danque.params.QQParams;
import com.seltazo.danque.params.SmsCodeParams;
import com.seltazo.danque.params.SmsCodeVerifyParams;
import com.seltazo.danque.views.DialogConfirm;
import com.tencent.connect.UserInfo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Accepts an optional leading 0, then a prefix of 13, 14, 15, 17, 18 or 19, then nine digits,
     * and matches() needs the whole string to fit. Callers also require length 11, so the
     * 12-character form with a leading 0 never passes; "13812345678" passes.
     */
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";
    EditText etPhone;
    EditText etPw;
    /**
     * Read from the CODE intent extra, default 0: 1 shows the logged-in-elsewhere dialog, and 110
     * makes successful logins finish without starting MainActivity.
     */
    int mType;

    // 手机号
    // 输入框状态，其中0是普通状态，1是高亮
    int nameVal = 0;
    int psdVal = 0;
    /**
     * 1 while the agreement box is ticked; with nameVal and psdVal it controls both the button
     * style and whether the confirm dialog calls login().
     */
    int cbVal = 0;
    ImageView ivQQTips;
    ImageView ivWXTips;
    TextView tvLogin;
    TextView tv_getCode;
    CheckBox cb_check;

    /**
     * Shared by every login path: each path creates a fresh non-cancelable dialog here, and the
     * callbacks dismiss whichever instance is current.
     */
    private LoadingProgress loadingProgress;

    /**
     * Set when QQ is clicked so that the QQ error path can reuse the same SDK instance to request
     * the user's profile.
     */
    private Tencent mTencent;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The first action closes this screen once any login succeeds; the second carries the
        // WeChat authorization handled in onReceive.
        registeReceiver("ACTION_LONGIN_SUCCEE", "ACTION_WX_LOGIN");

        mType = getIntent().getIntExtra("CODE", 0);
        if (mType == 1) { // 下线提示
            new DialogConfirm(this).builder().setGone().setTitle("下线通知").setMsg("您的账号于另一台手机登录，请重新登录").setPositiveButton("确定", null).show();
        }

        // Both tips start hidden and at most one is shown, for the last social login stored on the
        // WX or QQ click; any other value or none leaves both hidden.
        ivQQTips.setVisibility(View.GONE);
        ivWXTips.setVisibility(View.GONE);
        String lastSelect = SharedPreferencedUtils.getString(this, "last_login");
        if (lastSelect != null && lastSelect.equals("wx")) {
            ivWXTips.setVisibility(View.VISIBLE);
        } else if (lastSelect != null && lastSelect.equals("qq")) {
            ivQQTips.setVisibility(View.VISIBLE);
        }

        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    cbVal = 1;
                } else {
                    cbVal = 0;
                }
                // The same rule appears in both text watchers: the button turns white on the
                // active background only when all three flags are 1, and reverts otherwise.
                if (psdVal == 1 && nameVal == 1 && cbVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.login_btn_bg));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_hui));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.unlogin_btn_bg));
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                // The length test already implies non-empty; for example "1381234567" (10 digits)
                // or "12012345678" (prefix 12) leaves nameVal at 0.
                if (!TextUtils.isEmpty(name) && name.length() == 11 && name.matches(REGEX_PHONE)) {
                    // 用户名输入高亮
                    nameVal = 1;
                } else {
                    // 用户名输入普通
                    nameVal = 0;
                }
                if (psdVal == 1 && nameVal == 1 && cbVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.login_btn_bg));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_hui));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.unlogin_btn_bg));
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
                String pwStr = s.toString();
                // Any input longer than three characters counts, so the four-character code that
                // login() requires is enough to highlight the field.
                if (!TextUtils.isEmpty(pwStr) && pwStr.length() > 3) {
                    // 密码输入高亮
                    psdVal = 1;
                } else {
                    // 密码输入普通
                    psdVal = 0;
                }
                if (psdVal == 1 && nameVal == 1 && cbVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.login_btn_bg));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_hui));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.unlogin_btn_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // The success broadcast is also sent by this screen's own WeChat and SMS paths; finishing
        // here covers logins finished elsewhere.
        if ("ACTION_LONGIN_SUCCEE".equals(action)) {
            // 登录成功
            finish();
        } else if ("ACTION_WX_LOGIN".equals(action)) {
            // 微信登录
            loadingProgress = new LoadingProgress(this);
            loadingProgress.setCancelable(false);
            loadingProgress.show();
            // BIND_INFOS must be present, because its openid and token are read directly to build
            // the WeChat login request.
            BindMemberReq infos = (BindMemberReq) intent.getSerializableExtra("BIND_INFOS");
            LoginWxParams params = new LoginWxParams();
            params.setOpenid(infos.getOpenid());
            params.setAccessToken(infos.getToken());
            String deviceId = SharedPreferencedUtils.getString(this, "dqDeviceId");
            params.setDqDeviceId(deviceId);
            // Copies the device id into SPUtil storage under its own file and key, next to the
            // SharedPreferencedUtils copy it was read from.
            SPUtil.save(this, "dqDeviceId", "dqDeviceId_key", deviceId);
            api.loginByWx(new Gson().toJson(params), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String response) {
                    // The response body itself is stored as the app token.
                    SPUtil.save(LoginActivity.this, "apptoken", "apptoken_key", response);
                    sendLocalBroadCast(new Intent("ACTION_LONGIN_SUCCEE"));
                    if (mType != 110) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    finish();
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    if (loadingProgress != null) {
                        loadingProgress.dismiss();
                    }
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("CODE", infos.getOpenid());
                    intent.putExtra("TYPE", 0);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }


    /**
     * 验证码计时器
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole 120-second countdown;
            // onFinish restores the label and re-enables it.
            tv_getCode.setEnabled(false);
            // Integer division truncates; for example, 45800 ms left shows "45S后发送".
            String msg = millisUntilFinished / 1000 + "S后发送";
            tv_getCode.setText(msg);
        }

        @Override
        public void onFinish() {
            tv_getCode.setText("获取验证码");
            tv_getCode.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    /**
     * One click handler for the six views bound in LoginActivity_ViewBinding, chosen by view id.
     * The dialog builder is created on every click but shown only for the login button.
     */
    public void onViewClicked(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        switch (view.getId()) {
            case R.id.tv_login:
                // 登录
                if (!cb_check.isChecked()) {
                    ToastUtil.showShort(this, "请先勾选用户协议");
                    return;
                }
                dialog.setTitle("是否确认用户协议");
                dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 登录功能
                        if (psdVal == 1 && nameVal == 1 && cbVal == 1) {
                            login();
                        }
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                dialog.show();
                break;
            case R.id.tv_getCode:
                // 获取验证码
                String phone = etPhone.getText().toString();
                // Same phone rule as the text watcher; on failure no request is sent and the timer
                // is left alone.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.matches(REGEX_PHONE)) {
                    ToastUtil.showShort(this, "请输入手机号");
                    return;
                }
                SmsCodeParams params = new SmsCodeParams();
                params.setDqDeviceId(SharedPreferencedUtils.getString(this, "dqDeviceId"));
                params.setPhone(phone);
                api.getSmsCode(new Gson().toJson(params), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String response) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the button clickable.
                        timer.start();
                    }
                });
                break;
            case R.id.tv_protocol:
                // The agreement text comes from the server and is passed as CONTENT for
                // WebActivity to show.
                api.getInterestYonghu(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String response) {
                        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                        intent.putExtra("CONTENT", response);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_wx:
                // 微信登录
                SharedPreferencedUtils.setString(this, "last_login", "wx");
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                iwxapi.registerApp("YOUR_WX_APP_ID");
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtil.showShort(this, "您未安装微信");
                    return;
                }
                // This method does not wait for the result; the WeChat login request on this
                // screen is made from onReceive when ACTION_WX_LOGIN arrives.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = getString(R.string.app_name) + "登录";
                iwxapi.sendReq(req);
                break;
            case R.id.tv_qq:
                SharedPreferencedUtils.setString(this, "last_login", "qq");
                // QQ登录
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                mTencent = tencent;
                // "all" requests every scope; the outcome reaches loginListener through
                // onActivityResult.
                tencent.login(this, "all", loginListener);
                break;
            case R.id.tv_yinsi:
                api.getInterestYinsi(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String response) {
                        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                        intent.putExtra("CONTENT", response);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the QQ login activity result to the SDK together with loginListener, which is how
        // onComplete, onCancel or onError gets called.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登录
     */
    private void login() {
        loadingProgress = new LoadingProgress(this);
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        String phone = etPhone.getText().toString();
        String code = etPw.getText().toString();
        if (TextUtils.isEmpty(phone) && phone.length() != 11 && !phone.matches(REGEX_PHONE)) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        // The code must be exactly four characters; for example "12345" dismisses the dialog,
        // shows a toast and stops here.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            loadingProgress.dismiss();
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        SmsCodeVerifyParams params = new SmsCodeVerifyParams();
        params.setPhone(phone);
        params.setMsgCode(code);
        // Chain: verify the code, store the returned token, fetch the IM signature, then loginIM.
        // A failure at the first two steps dismisses the dialog and leaves the user on this
        // screen.
        api.getSmsCodeVerify(new Gson().toJson(params), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String response) {
                SPUtil.save(LoginActivity.this, "apptoken", "apptoken_key", response);
                api.doIMLogin(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String sig) {
                        // The phone number doubles as the IM identifier.
                        loginIM(phone, sig);
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                        if (loadingProgress != null) {
                            loadingProgress.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
            }
        });
    }

    /**
     * 登录的监听
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Named access_token and openid fields from the QQ response are copied into the
            // request, together with the stored device id.
            final JSONObject jsonResponse = (JSONObject) response;
            loadingProgress = new LoadingProgress(LoginActivity.this);
            loadingProgress.setCancelable(false);
            loadingProgress.show();
            QQParams params = new QQParams();
            params.setAccessToken(jsonResponse.optString("access_token"));
            params.setCode(jsonResponse.optString(""));
            params.setExpiresIn(jsonResponse.optString(""));
            params.setOpenid(jsonResponse.optString("openid"));
            params.setRefreshToken(jsonResponse.optString(""));
            params.setState("");
            String deviceId = SharedPreferencedUtils.getString(LoginActivity.this, "dqDeviceId");
            // The QQ params take the device id through setHkylDeviceId, not the setter used by the
            // WeChat and SMS params.
            params.setHkylDeviceId(deviceId);
            SPUtil.save(LoginActivity.this, "dqDeviceId", "dqDeviceId_key", deviceId);
            api.loginByQq(new Gson().toJson(params), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String response) {
                    // Unlike the WeChat and SMS paths, this success branch stores the token and
                    // navigates without sending ACTION_LONGIN_SUCCEE.
                    SPUtil.save(LoginActivity.this, "apptoken", "apptoken_key", response);
                    if (mType != 110) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    finish();
                }

                @Override
                public void onRequestError(int code, String msg) {
                    // Any error starts the bind flow: the SDK instance gets the openid and token
                    // so that UserInfo can fetch the QQ profile.
                    super.onRequestError(code, msg);
                    if (loadingProgress != null) {
                        loadingProgress.dismiss();
                    }
                    mTencent.setOpenId(jsonResponse.optString("openid"));
                    mTencent.setAccessToken(jsonResponse.optString("access_token"),
                            jsonResponse.optString("expires_in"));
                    UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                    info.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            // Nickname and avatar are gathered into infos, but the intent carries
                            // only the openid as CODE and TYPE 1.
                            if (o != null) {
                                JSONObject jsonObject = (JSONObject) o;
                                String nickname = jsonObject.optString("nickname");
                                String imgUrl = jsonObject.optString("figureurl_qq");
                                String openid = jsonResponse.optString("openid");
                                BindMemberReq infos = new BindMemberReq();
                                infos.setOpenid(openid);
                                infos.setName(nickname);
                                infos.setHeadimgurl(imgUrl);
                                infos.setType("2");
                                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                intent.putExtra("CODE", infos.getOpenid());
                                intent.putExtra("TYPE", 1);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(UiError uiError) {

                        }
                    });
                }
            });
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError uiError) {

        }
    };

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    /**
     * 登录腾讯IM
     *
     * @param identifier 用户名
     * @param userSig    用户key
     */
    private void loginIM(String identifier, String userSig) {
        // Called only after a verified SMS code and a fetched IM signature; the dialog from
        // login() is dismissed on both outcomes.
        IMHelper.getInstans().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                // Shows the raw IM error code and message joined by "..".
                ToastUtil.showShort(LoginActivity.this, i + ".." + s);
            }

            @Override
            public void onSuccess() {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // This activity also receives the broadcast and finishes; calling finish()
                // directly does not depend on that delivery.
                sendLocalBroadCast(new Intent("ACTION_LONGIN_SUCCEE"));
                if (mType != 110) {
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching tv_getCode after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
