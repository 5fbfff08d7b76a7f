package com.seltazo.danque.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.net.Api;

/**
 * Counts the seconds a feed video plays (status 1) and asks for the points of task `type` each
 * time the task's spaceTime seconds are reached. Only for a logged-in user.
 */
public class TimeManager {
    private final Context context;
    private final Api api;
    private final FragmentManager fragmentManager;
    private final int type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int videoStatus;
    private int spaceTime;
    private boolean taskAsked;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (videoStatus != 1) {
                return;
            }
            if (spaceTime > 0 && ++seconds >= spaceTime) {
                seconds = 0;
                api.addPoints(fragmentManager, type);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeManager(Context context, Api api, FragmentManager fragmentManager, int type) {
        this.context = context;
        this.api = api;
        this.fragmentManager = fragmentManager;
        this.type = type;
    }

    /** 1 = a video is playing (the count runs), 0 = none (the count pauses). */
    public void setVideoStatus(int status) {
        videoStatus = status;
        handler.removeCallbacks(tick);
        if (status == 1) {
            askTask();
            handler.postDelayed(tick, 1000);
        }
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    /** Stops counting for good. */
    public void stopTime() {
        videoStatus = 0;
        handler.removeCallbacks(tick);
    }

    // Reads the task's interval once, when a logged-in user first plays a video.
    private void askTask() {
        if (taskAsked || TextUtils.isEmpty(SPUtil.getString(context, "apptoken", "apptoken_key", ""))) {
            return;
        }
        taskAsked = true;
        api.getSinglePointTask(type, new IBaseRequestImp<JifenBean.ListBean>() {
            @Override
            public void onRequestSuccess(JifenBean.ListBean task) {
                spaceTime = task == null ? 0 : task.getSpaceTime();
            }

            @Override
            public void onRequestError(int code, String msg) {
                taskAsked = false;
            }
        });
    }
}
