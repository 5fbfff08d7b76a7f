// Small working replacement for library SmartRefreshLayout: the footer bar showing "loading" or "no more data".
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsFooter extends LinearLayout {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xff666666);
        title.setPadding(pad, 0, 0, 0);
        addView(title);
        setNoMoreData(false);
    }

    /** false: loading state with spinner; true: the "no more data" state. */
    public void setNoMoreData(boolean noMoreData) {
        progress.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        title.setText(noMoreData ? "没有更多数据了" : "正在加载...");
    }
}
