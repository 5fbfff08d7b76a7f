/*
 * Settings screen whose controls read and write the INFOS store through SPUtil as they change: the
 * Wi-Fi autoplay flag and the font size. The font choice maps between radio ids and point sizes
 * through two parallel arrays, and each change is announced with ACTION_FONT_REFRASH. The
 * installed versionName is read once at start, shown on the update row and sent to getdownload by
 * checkUpdate.
 */
package com.seltazo.danque.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.DownLoadBean;
import com.seltazo.danque.net.Api;

/**
 * Settings: account binding, phone change, blocked users, Wi-Fi autoplay and font size (SPUtil
 * INFOS, font change broadcast as ACTION_FONT_REFRASH), update check through getdownload, and
 * logout (LOGOUT broadcast, which MainActivity acts on).
 */
public class SystemSettingActivity extends BaseActivity {
    /**
     * Parallel to FONT_IDS by index: index 1 pairs rb_font_normal with 18, the default size read
     * below.
     */
    private static final int[] FONT_SIZES = {15, 18, 21};
    private static final int[] FONT_IDS = {R.id.rb_font_small, R.id.rb_font_normal, R.id.rb_font_large};
    /**
     * Stays "" if the package lookup fails or the name is null.
     */
    private String version = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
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
    public void onBaseCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_nav_title)).setText("设置");
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (name != null) version = name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("检查更新  v" + version);
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_account_bind).setOnClickListener(v -> startActivity(new Intent(this, AccountBindActivity.class)));
        findViewById(R.id.tv_change_phone).setOnClickListener(v -> startActivity(new Intent(this, ChangePhoneActivity.class)));
        findViewById(R.id.tv_pingbi).setOnClickListener(v -> startActivity(new Intent(this, CommonUserListActivity.class).putExtra("TYPE", 1)));
        CheckBox cbWifi = findViewById(R.id.cb_wifi);
        cbWifi.setChecked(SPUtil.getBoolean(this, "INFOS", "INFOS_WIFI_AUTO_PLAY", false));
        cbWifi.setOnCheckedChangeListener((b, checked) -> SPUtil.save(this, "INFOS", "INFOS_WIFI_AUTO_PLAY", checked));
        RadioGroup rgFont = findViewById(R.id.rg_font);
        // The stored size is checked before the listener is attached, so restoring the radio state
        // neither saves again nor broadcasts. A stored size not in FONT_SIZES, for example 20,
        // leaves no radio checked.
        int size = SPUtil.getInt(this, "INFOS", "INFOS_SYS_FONT_SIZE", 18);
        for (int i = 0; i < FONT_SIZES.length; i++) {
            if (FONT_SIZES[i] == size) rgFont.check(FONT_IDS[i]);
        }
        rgFont.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < FONT_IDS.length; i++) {
                // Saves the size at the matching index. The broadcast below is sent after every
                // check change, even when nothing matched.
                if (FONT_IDS[i] == checkedId) SPUtil.save(this, "INFOS", "INFOS_SYS_FONT_SIZE", FONT_SIZES[i]);
            }
            sendLocalBroadCast(new Intent("ACTION_FONT_REFRASH"));
        });
        findViewById(R.id.tv_version).setOnClickListener(v -> checkUpdate());
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // Broadcasts first, then closes this screen.
            sendLocalBroadCast(new Intent("LOGOUT"));
            finish();
        });
    }

    private void checkUpdate() {
        api.getdownload(version, new IBaseRequestImp<DownLoadBean>() {
            @Override
            public void onRequestSuccess(DownLoadBean bean) {
                // A null response, or any isUpdate other than 1, counts as up to date.
                if (bean == null || bean.getIsUpdate() != 1) {
                    ToastUtil.showShort(SystemSettingActivity.this, "已是最新版本");
                    return;
                }
                new AlertDialog.Builder(SystemSettingActivity.this).setTitle("发现新版本 v" + bean.getVersion())
                        .setMessage(bean.getContent())
                        .setPositiveButton("更新", (d, w) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()))))
                        .setNegativeButton("取消", null).show();
            }
        });
    }
}
