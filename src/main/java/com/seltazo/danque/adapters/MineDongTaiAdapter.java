/*
 * Extends the post rows by overriding bindMore. On every bind it shows the delete button, shows or
 * hides the collect button by isColl, and rebuilds the comment views from the post's comment list.
 * Comment taps report the comment and its index in that list, not the row's position.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.SheQuDongTai;

import java.util.List;

/**
 * My posts: the rows of HotDongTaiAdapter with a delete button (iDelClickListener) and the
 * post's comments, a tap on one replying (iPLClickListener), a long press deleting it
 * (iPLDelClickListener).
 */
public class MineDongTaiAdapter extends HotDongTaiAdapter {
    private boolean isColl;
    private IClickListener<SheQuDongTai> iDelClickListener;
    private IClickListener<Comment> iPLClickListener;
    private IClickListener<Comment> iPLDelClickListener;

    public MineDongTaiAdapter(Context context) {
        super(context);
    }

    /** true shows the collect button on every row. */
    public void setColl(boolean coll) {
        isColl = coll;
    }

    @Override
    protected void bindMore(final Holder h, final SheQuDongTai data) {
        h.tvColl.setVisibility(isColl ? View.VISIBLE : View.GONE);
        h.tvDel.setVisibility(View.VISIBLE);
        h.tvDel.setOnClickListener(view -> {
            if (iDelClickListener != null) iDelClickListener.onClick(data, h.getAdapterPosition());
        });
        // Old comment views are removed first; otherwise a reused row would keep the previous
        // post's comments above the new ones.
        h.layoutComments.removeAllViews();
        List<Comment> comments = data.getCommentdata();
        // A null or empty list hides the block. For null, the return below skips the loop; for an
        // empty list, the loop runs zero times.
        h.layoutComments.setVisibility(comments == null || comments.isEmpty() ? View.GONE : View.VISIBLE);
        if (comments == null) return;
        for (int i = 0; i < comments.size(); i++) {
            final Comment c = comments.get(i);
            // Copied into a final variable for the lambdas. The callbacks pass this list index,
            // for example 0 for the first comment.
            final int index = i;
            Member who = c.getReplyuserdata();
            TextView tv = new TextView(context);
            tv.setPadding(12, 6, 12, 6);
            // Shows "name：content" when there is a reply user, otherwise just the content.
            tv.setText((who == null ? "" : who.getName() + "：") + c.getContent());
            tv.setOnClickListener(view -> {
                if (iPLClickListener != null) iPLClickListener.onClick(c, index);
            });
            tv.setOnLongClickListener(view -> {
                if (iPLDelClickListener != null) iPLDelClickListener.onClick(c, index);
                // Returning true consumes the long press, so the reply tap does not also fire.
                return true;
            });
            h.layoutComments.addView(tv);
        }
    }

    public void setiDelClickListener(IClickListener<SheQuDongTai> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }

    public void setiPLClickListener(IClickListener<Comment> iPLClickListener) {
        this.iPLClickListener = iPLClickListener;
    }

    public void setiPLDelClickListener(IClickListener<Comment> iPLDelClickListener) {
        this.iPLDelClickListener = iPLDelClickListener;
    }
}
