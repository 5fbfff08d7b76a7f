package com.seltazo.danque.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views, creates its Api, and passes the local
 * broadcasts it registered for to onReceive.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Set while a share leaves the app for another one. */
    public static boolean isSharing;
    protected Api api;
    private Unbinder unbinder;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract View getTitleView();

    public abstract Api onApiCreate();

    public abstract void onBaseCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        api = onApiCreate();
        if (api == null) {
            api = new Api(this);
        }
        onBaseCreate(savedInstanceState);
        // After onBaseCreate: titles read what it sets (MineCollActivity's type, ChatActivity's chatInfo).
        initTitle();
    }

    /** Keeps the title view clear of the status bar. */
    public void initTitle() {
        padForStatusBar(getTitleView());
    }

    /** Pads the top of a title view by the status bar's height. */
    public static void padForStatusBar(View title) {
        if (title != null) {
            int id = title.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? title.getResources().getDimensionPixelSize(id) : 0;
            title.setPadding(title.getPaddingLeft(), height, title.getPaddingRight(), title.getPaddingBottom());
        }
    }

    /** Registers for the given local broadcast actions; each arrives at onReceive. */
    public void registeReceiver(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BaseActivity.this.onReceive(intent.getAction(), intent);
            }
        };
        receivers.add(receiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    public void onReceive(String action, Intent intent) {
    }

    public void sendLocalBroadCast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
