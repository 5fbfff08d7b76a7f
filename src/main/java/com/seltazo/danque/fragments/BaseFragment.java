/*
 * Common base for the app's fragments. onCreateView inflates getLayoutId, binds views and sets
 * api, falling back to a plain Api when onApiCreate returns null. It then pads the title view and
 * runs created before marking the view ready. tryLoad is called from onActivityCreated,
 * setUserVisibleHint and onHiddenChanged, and it calls loadDatas at most once per view;
 * onDestroyView resets that, so a rebuilt view loads again.
 */
package com.seltazo.danque.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qiaotongtianxia.lib_base.funinterfaces.FragmentLazyLoadListener;
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.net.Api;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates and binds its layout, creates its Api, and loads its data once,
 * either at once or, when its host uses lazy loading, the first time the fragment is seen.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Api api;
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean loaded;

    public abstract int getLayoutId();

    public abstract Api onApiCreate();

    public abstract View getTitleView();

    public abstract void created(View view);

    public abstract void loadDatas();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Api, the local broadcast manager and subclasses use this, so it is only usable from
        // attach onwards.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before created, so subclass fields filled by ButterKnife are already set
        // when created runs.
        unbinder = ButterKnife.bind(this, view);
        api = onApiCreate();
        if (api == null) {
            api = new Api(context);
        }
        initTitleLayout();
        created(view);
        // Set only after created, so a load started by tryLoad never runs before the subclass has
        // set up its views.
        viewCreated = true;
        return view;
    }

    /** Keeps the title view clear of the status bar. */
    public void initTitleLayout() {
        BaseActivity.padForStatusBar(getTitleView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists; tryLoad then returns, and onActivityCreated
        // tries again later.
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoad();
    }

    private boolean isLazy() {
        return getActivity() instanceof FragmentLazyLoadListener
                && ((FragmentLazyLoadListener) getActivity()).isUseLazyLoad();
    }

    private void tryLoad() {
        // Prevents loading before created has run and prevents a second load for the same view.
        if (!viewCreated || loaded) {
            return;
        }
        // When the host activity asks for lazy loading, loading waits until the page is both
        // marked visible and not hidden.
        if (isLazy() && (!getUserVisibleHint() || isHidden())) {
            return;
        }
        loaded = true;
        loadDatas();
    }

    /** Local broadcasts that the host passes on. */
    public void onReceive(String action, Intent intent) {
    }

    public void sendLocalBroadCast(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing loaded together with viewCreated makes the next view created for this fragment
        // load its data again.
        viewCreated = false;
        loaded = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
