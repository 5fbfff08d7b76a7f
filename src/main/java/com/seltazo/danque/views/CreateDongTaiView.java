package com.seltazo.danque.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;

/**
 * Bottom pop-up to start a post: R.id.rl_dongtai (post) and R.id.rl_wenda (question) go to the
 * caller's click listener. The window behind is dimmed while it shows.
 */
public class CreateDongTaiView extends PopupWindow {
    private final Activity activity;

    public CreateDongTaiView(Activity activity, View.OnClickListener listener) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getResources().getColor(R.color.white));
        root.addView(item(R.id.rl_dongtai, "发动态", listener));
        root.addView(item(R.id.rl_wenda, "提问题", listener));
        root.addView(item(View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private TextView item(int id, String text, View.OnClickListener listener) {
        TextView tv = new TextView(activity);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(activity.getResources().getColor(R.color.blackText));
        tv.setGravity(Gravity.CENTER);
        int p = CommonUtils.dp2px(activity, 16);
        tv.setPadding(p, p, p, p);
        tv.setOnClickListener(listener);
        return tv;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(activity, 0.5f);
    }

    // Sets the alpha of the activity window behind the pop-up (1f = normal).
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
