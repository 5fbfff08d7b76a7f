package com.seltazo.danque.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.activitys.InterestActivity;

/** Small app-wide helpers: leaving the splash, follow broadcasts, network state. */
public class BaseUtils {
    private static final String[] SHARE_KEYS = {"userId", "type", "infoId", "detailId"};

    /**
     * Leaves the splash for InterestActivity (which sends returning users on to MainActivity),
     * handing on a shared item: from a share link's query (type and infoId required) or from the
     * splash's own isShare extras.
     */
    public static void JumpShare(Activity activity) {
        Intent from = activity.getIntent();
        Intent intent = new Intent(activity, InterestActivity.class);
        Uri uri = from.getData();
        if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("type"))
                && !TextUtils.isEmpty(uri.getQueryParameter("infoId"))) {
            intent.putExtra("isShare", true);
            for (String key : SHARE_KEYS) {
                String value = uri.getQueryParameter(key);
                intent.putExtra(key, TextUtils.isEmpty(value) ? "0" : value);
            }
        } else if (from.getBooleanExtra("isShare", false)) {
            intent.putExtra("isShare", true);
            for (String key : SHARE_KEYS) {
                intent.putExtra(key, from.getStringExtra(key));
            }
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /** Tells the open screens (ACTION_MAIN_GANZHU_REFRASH) that the user followed (1) or unfollowed (0) userId. */
    public static void sendBroadCastGuanzhu(BaseActivity activity, int type, int userId, int isFollow) {
        Intent intent = new Intent("ACTION_MAIN_GANZHU_REFRASH");
        intent.putExtra("TYPE", type);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("IS_FOLLOW", isFollow);
        activity.sendLocalBroadCast(intent);
    }

    public static boolean isNetworkConnected(Context context) {
        return context != null && CommonUtils.getNetworkType(context) != -1;
    }
}
