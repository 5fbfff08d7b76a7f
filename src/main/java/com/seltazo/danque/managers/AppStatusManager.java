package com.seltazo.danque.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.seltazo.danque.activitys.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the activities that are alive, so the app can tell which one is in front and can be
 * restarted from its first screen when the session has expired.
 */
public class AppStatusManager implements Application.ActivityLifecycleCallbacks {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity current;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentActivityName() {
        return current == null ? null : current.getClass().getName();
    }

    /** Closes every screen and starts the app again from its first screen. */
    public void reInitApp(int status) {
        if (activities.isEmpty()) {
            return;
        }
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("STATUS", status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (current == activity) {
            current = null;
        }
    }
}
