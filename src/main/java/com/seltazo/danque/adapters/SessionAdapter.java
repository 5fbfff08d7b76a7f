/*
 * Renders instant-messaging sessions. The peer's name and avatar come from the attached Member,
 * and the preview text and time come from the last TIMMessage. Each holder is added to holders
 * when it is created and kept for the adapter's life, so change() and close() can reach every row
 * it has built. A long press reveals a row's delete button. The button is hidden again when
 * tapped, when the row is rebound, or when close() runs.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.im.beans.ImSession;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conversations: peer avatar and name, last message, its time and the unread count. A tap goes
 * to iClickListener; a long press uncovers a delete button that goes to iDelClickListener.
 */
public class SessionAdapter extends RecyclerAdapter<ImSession> {
    private Context context;
    private IClickListener<ImSession> iClickListener;
    private IClickListener<ImSession> iDelClickListener;
    /**
     * Filled only in onCreateBaseViewHolder, so it holds every holder this adapter has created.
     */
    private final List<Holder> holders = new ArrayList<>();

    public SessionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ImSession> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        Holder h = new Holder(LayoutInflater.from(context).inflate(R.layout.item_img_text, parent, false));
        holders.add(h);
        return h;
    }

    /** Applies the font size setting to every row. */
    public void change() {
        for (Holder h : holders) h.layoutFont.change();
    }

    /** Hides every uncovered delete button. */
    public void close() {
        for (Holder h : holders) h.tvDel.setVisibility(View.GONE);
    }

    // The text of the message's text elements.
    private static String text(TIMMessage msg) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem e = msg.getElement(i);
            if (e instanceof TIMTextElem) sb.append(((TIMTextElem) e).getText());
        }
        return sb.toString();
    }

    class Holder extends BaseViewHolder<ImSession> {
        FontLayout layoutFont;
        ImageView ivImg;
        TextView tvTitle, tvDesc, tvExtra, tvCount, tvDel;

        Holder(View v) {
            super(v);
            layoutFont = v.findViewById(R.id.layout_font);
            ivImg = v.findViewById(R.id.iv_img);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDesc = v.findViewById(R.id.tv_desc);
            tvExtra = v.findViewById(R.id.tv_extra);
            tvCount = v.findViewById(R.id.tv_action);
            // The unread count reuses tv_action and the delete button reuses tv_action2 of the
            // shared item layout.
            tvDel = v.findViewById(R.id.tv_action2);
            tvDel.setText("删除");
        }

        @Override
        public void setData(final ImSession data) {
            super.setData(data);
            Member m = data.getMember();
            // A missing member loads a null model. Glide treats a null model as a failed load, so
            // the default avatar drawable from error() is shown.
            Glide.with(context).load(m == null ? null : m.getAvatar()).apply(RequestOptions.circleCropTransform().error(R.drawable.morentou)).into(ivImg);
            tvTitle.setText(m == null ? "" : m.getName());
            TIMMessage msg = data.getTimMessage();
            tvDesc.setText(msg == null ? "" : text(msg));
            // timestamp() is in seconds and Date takes milliseconds, hence the multiplication; a
            // timestamp of 60 becomes 60000 ms. The result is shown as month-day hour:minute in
            // the device's default time zone.
            tvExtra.setText(msg == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(msg.timestamp() * 1000)));
            // The badge shows only for a positive count, so zero or a negative value hides it. The
            // text is still set while the badge is hidden.
            tvCount.setVisibility(data.getUnreadNum() > 0 ? View.VISIBLE : View.GONE);
            tvCount.setText(String.valueOf(data.getUnreadNum()));
            // Reset on every bind, so a holder recycled from a row whose delete button was
            // revealed does not carry that button over to another session.
            tvDel.setVisibility(View.GONE);
            // Applies the font setting when the row is bound, in addition to the adapter-wide
            // change().
            layoutFont.change();
            layoutFont.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
            layoutFont.setOnLongClickListener(view -> {
                tvDel.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            });
            tvDel.setOnClickListener(view -> {
                // Hidden before the callback runs, so the button is already gone whatever the
                // listener does with the row.
                tvDel.setVisibility(View.GONE);
                if (iDelClickListener != null) iDelClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<ImSession> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiDelClickListener(IClickListener<ImSession> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }
}
