/*
 * Acts as an entry screen that either sends a returning user straight to MainActivity or, on first
 * start, loads interests to pick from and gates submission behind checkOK and a confirmation
 * dialog. The "is_first_start" flag in SharedPreferencedUtils picks the branch. On the first-start
 * path, initData fills checkBeanList, InterestAdapter shows it in a three-column grid, and
 * setHobby later reads the entries whose isCheck is set. Clicks arrive through setOnClick: the
 * tv_submit dialog saves the "APP_SQ" flag and enables iv_gomain, and iv_gomain posts the
 * selection, clears the first-start flag and opens MainActivity. readSD, writeSD and getImeiNew
 * keep an identifier in a file on external storage.
 */
package com.seltazo.danque.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.App;
import com.seltazo.danque.MainActivity;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.InterestAdapter;
import com.seltazo.danque.beans.Interest;
import com.seltazo.danque.beans.InterestBean;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.HobbyParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class InterestActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieYi;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.iv_gomain)
    TextView iv_gomain;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.checkOK)
    CheckBox checkOK;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * 获取手机imei相关 UUID
     */
    private String UUID_FILE_NAME = "UMI";

    /**
     * Holds one InterestBean per interest returned by getInterest, each created with both boolean
     * arguments false. The adapter receives this same list, and setHobby builds its id string from
     * the entries whose isCheck is true.
     */
    private List<InterestBean> checkBeanList = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        // The default of true sends a fresh install to the else branch. The flag is set to false
        // only in setHobby's success callback, so every later launch forwards straight to
        // MainActivity.
        if (!SharedPreferencedUtils.getBoolean(this, "is_first_start", true)) {

            Intent intent = new Intent(this, MainActivity.class);
            boolean isFlag = false;
            // When launched from a share, the share extras are copied and reportSource is set to
            // "0". Otherwise MainActivity receives isShare false and no ids.
            if (getIntent().getBooleanExtra("isShare", false)) {
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("infoId", getIntent().getStringExtra("infoId"));
                intent.putExtra("detailId", getIntent().getStringExtra("detailId"));
                intent.putExtra("reportSource", "0");
                isFlag = true;
            }

            intent.putExtra("isShare", isFlag);
            startActivity(intent);
            // finish does not return, so the rest of onBaseCreate still runs on the finishing
            // activity.
            finish();
        } else {
            initData();
        }

        // iv_gomain stays disabled until the consent flag is saved, either on an earlier run or
        // through the dialog in setOnClick.
        if (SPUtil.getBoolean(this, "APP_SQ", "APP_SQ_KEY", false)) {
            iv_gomain.setEnabled(true);
            iv_gomain.setFocusable(true);
            iv_gomain.setClickable(true);
        } else {
            iv_gomain.setEnabled(false);
            iv_gomain.setFocusable(false);
            iv_gomain.setClickable(false);

        }

        // Consumes touches that reach the ScrollView itself, so it does not scroll by dragging.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Starts gray, and the listener switches to shape_cornor_background while checkOK is
        // checked. This is only visual; the actual guard is the isChecked test in setOnClick.
        tv_submit.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
        checkOK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.shape_cornor_background));
                else
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));

            }
        });
    }


    /**
     * Requests the interest list and appends each entry to checkBeanList as a new InterestBean.
     * The grid layout manager and adapter are assigned inside the loop, so they are set again for
     * every item.
     */
    private void initData() {
        api.getInterest(new IBaseRequestImp<List<Interest>>() {
            @Override
            public void onRequestSuccess(List<Interest> data) {
                for (Interest interest : data
                        ) {
                    checkBeanList.add(new InterestBean(interest.getId(), interest.getIconUrl(), interest.getHobbiesTitle(), false, false));
                    recyclerView.setLayoutManager(new GridLayoutManager(InterestActivity.this, 3));
                    recyclerView.setAdapter(new InterestAdapter(InterestActivity.this, R.layout.interest_item, checkBeanList));
                }

            }
        });

    }

    /**
     * Single click handler for the six views bound in InterestActivity_ViewBinding; iv_close and
     * tv_quit both just finish the activity.
     */
    protected void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_quit:
                finish();
                break;
            case R.id.iv_gomain:
                setHobby();
                break;
            case R.id.tv_yonghu:
                // Fetches a string and opens WebActivity with it as the "CONTENT" extra. The
                // tv_yinsi branch does the same using getInterestYinsi.
                api.getInterestYonghu(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data) {
                        Intent intent = new Intent(InterestActivity.this, WebActivity.class);
                        intent.putExtra("CONTENT", data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_yinsi:
                api.getInterestYinsi(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data) {
                        Intent intent = new Intent(InterestActivity.this, WebActivity.class);
                        intent.putExtra("CONTENT", data);
                        startActivity(intent);
                    }
                });
                break;

            case R.id.tv_submit:

                // checkOK must be ticked before the dialog appears; otherwise a short toast is
                // shown and nothing else happens.
                if (!checkOK.isChecked()) {
                    ToastUtil.showShort(this, "请先勾选同意");
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否确认用户协议");
                builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On agreement, llXieYi is hidden and iv_gomain enabled, the same state
                        // onBaseCreate restores when APP_SQ is already true.
                        llXieYi.setVisibility(View.GONE);
                        iv_gomain.setEnabled(true);
                        iv_gomain.setFocusable(true);
                        iv_gomain.setClickable(true);
                        //用户同意协议之后将同意状态存入 sp
                        SPUtil.save(InterestActivity.this, "APP_SQ", "APP_SQ_KEY", true);
                        // App.initSDK is called only after the consent flag has been saved.
                        App.initSDK(InterestActivity.this);
                    }
                });
                // The cancel handler is empty, so the dialog closes without saving anything and
                // iv_gomain stays as it was.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();

                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_interest;
    }


    /**
     * Reads the UUID_FILE_NAME file at the external storage root in 1024-byte chunks, trimming
     * each chunk before appending it. If the file is missing or unreadable, the exception is
     * caught and control falls through to return "".
     */
    public String readSD() {
        //创建文件对象
        File file = new File(Environment.getExternalStorageDirectory(), UUID_FILE_NAME);
        FileInputStream fis = null;

        try {
            //打开文件输入流
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            StringBuilder stringBuilder = new StringBuilder();
            while (fis.read(buffer) != -1) {
                stringBuilder.append(new String(buffer).trim());
            }
            //返回读取数据
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    /**
     * Overwrites the file with the bytes of uuid and returns uuid on success. If opening or
     * writing fails, it returns "", and getImeiNew passes that result on unchanged.
     */
    public String writeSD(String uuid) {
        File file = new File(Environment.getExternalStorageDirectory(), UUID_FILE_NAME);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(uuid.getBytes());
            return uuid;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    /**
     * 判断版本：Android Q 及以上使用存储的 UUID，否则使用设备 ID
     */
    protected String getImeiNew() {

        // On API 29 and above, the stored value is reused. When readSD yields "", a new value of
        // the form <millis>_AndroidQ_<random UUID> is written and returned.
        if (Build.VERSION.SDK_INT >= 29) {

            String uuid = readSD();

            if (uuid == null || uuid.isEmpty())
                return writeSD(new Date().getTime() + "_AndroidQ_" + UUID.randomUUID().toString());
            else
                return uuid;

        } else {
            // Below API 29, the TelephonyManager device id is returned directly.
            TelephonyManager teleManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            return teleManager.getDeviceId();
        }
    }


    /**
     * On API 21 and above, this looks up getImei by reflection and invokes it. Below 21, it
     * returns "" unless READ_PHONE_STATE is granted, and then uses getDeviceId. Any exception,
     * including a missing method, is caught and leaves the result "".
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                Method method = tm.getClass().getMethod("getImei");
                imei = (String) method.invoke(tm);
            } else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return imei;
                }
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }


    /**
     * Builds HobbyParams from the JPush registration id and the comma-joined ids of the checked
     * interests, then posts it as JSON through api.hobby.
     */
    private void setHobby() {
        HobbyParams hobbyParams = new HobbyParams();
        HobbyParams.AndroidDeviceQueryBean androidDeviceQueryBean = new HobbyParams.AndroidDeviceQueryBean();

        androidDeviceQueryBean.setJPushId(JPushInterface.getRegistrationID(this));
        hobbyParams.setAndroidDeviceQuery(androidDeviceQueryBean);

        StringBuilder sb = new StringBuilder();
        for (InterestBean interestBean : checkBeanList
                ) {
            if (interestBean.isCheck) {
                sb.append(interestBean.id + ",");
            }
        }
        String checkbox = sb.toString();
        // Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". With nothing checked,
        // the string stays "".
        checkbox = checkbox.length() > 0 ? checkbox.substring(0, checkbox.length() - 1) : checkbox;

        hobbyParams.setHobbyIds(checkbox);

        api.hobby(new Gson().toJson(hobbyParams), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data) {

                // The returned data is stored as dqDeviceId in both preference helpers.
                // is_first_start is then cleared, so the next launch of this activity forwards
                // straight to MainActivity.
                SharedPreferencedUtils.setString(InterestActivity.this, "dqDeviceId", data);
                SPUtil.save(InterestActivity.this, "dqDeviceId", "dqDeviceId_key", data);
                SharedPreferencedUtils.setBoolean(InterestActivity.this, "is_first_start", false);

                startActivity(new Intent(InterestActivity.this, MainActivity.class));
                finish();
            }

            // On failure, the server message is shown as a toast and the user stays on this
            // screen. is_first_start remains true, so this screen is shown again on the next
            // launch.
            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                ToastUtil.showShort(InterestActivity.this, msg);
            }
        });

    }


    @Override
    public View getTitleView() {
        return null;
    }
}
