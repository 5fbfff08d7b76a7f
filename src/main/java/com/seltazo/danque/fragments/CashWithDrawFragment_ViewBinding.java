/*
 * Binds CashWithDrawFragment's views from its inflated layout. It assigns the four fields by ID
 * and attaches debouncing click listeners to tv_sure and iv_introduce; both forward to viewClick,
 * which tells them apart by view ID. unbind clears the fields and listeners and may run only once.
 */
package com.seltazo.danque.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class CashWithDrawFragment_ViewBinding implements Unbinder {
    private CashWithDrawFragment target;

    private View view2131297626;
    private View view2131296681;

    public CashWithDrawFragment_ViewBinding(final CashWithDrawFragment target, View source) {
        this.target = target;

        View view;
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        // tv_sure is needed both as a field and as a click source, so it is found once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'viewClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        view2131297626 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from
        // calling viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_introduce, "method 'viewClick'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashWithDrawFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;
        target.et_money = null;
        target.tv_max = null;
        target.tv_sure = null;

        // Removing the listeners means the views no longer hold a reference to the fragment.
        view2131297626.setOnClickListener(null);
        view2131297626 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
    }
}
