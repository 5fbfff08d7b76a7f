package com.seltazo.danque;

import android.app.Application;
import android.content.Context;

import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.managers.AppStatusManager;
import com.seltazo.danque.utils.TTAdManagerHolder;

import java.util.ArrayList;

/**
 * The application: keeps the feed that the play screen pages through, tracks the current activity
 * and starts the outside SDKs once the user has agreed to the terms (APP_SQ).
 */
public class App extends Application {
    private static App instance;
    private ArrayList<JingHuaBean> jingHuaBeanArrayList = new ArrayList<>();
    private int playPosition;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(AppStatusManager.getInstance());
        if (SPUtil.getBoolean(this, "APP_SQ", "APP_SQ_KEY", false)) {
            initSDK(this);
        }
    }

    /** Starts the SDKs that may only run after the user agreed to the terms. */
    public static void initSDK(Context context) {
        TTAdManagerHolder.init(context.getApplicationContext());
    }

    public ArrayList<JingHuaBean> getJingHuaBeanArrayList() {
        return jingHuaBeanArrayList;
    }

    public void setJingHuaBeanArrayList(ArrayList<JingHuaBean> jingHuaBeanArrayList) {
        this.jingHuaBeanArrayList = jingHuaBeanArrayList;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
