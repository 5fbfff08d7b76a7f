package com.seltazo.danque.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

public class ShequGuanzhuFragment_ViewBinding implements Unbinder {
    private ShequGuanzhuFragment target;

    private View view2131296721;
    private View view2131296722;

    public ShequGuanzhuFragment_ViewBinding(final ShequGuanzhuFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
        target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
        view2131296721 = Utils.findRequiredView(source, R.id.iv_qunbu, "method 'setOnClick'");
        view2131296721.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view2131296722 = Utils.findRequiredView(source, R.id.iv_remen, "method 'setOnClick'");
        view2131296722.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShequGuanzhuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mBaseStatus = null;
        target.recyclerView = null;
        target.base_tv_msg = null;
        target.base_img = null;

        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
    }
}
