// Small working replacement for the Tencent IM TUIKit: rows of the chat view (header row, then messages oldest first).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MessageLayout layout;
    private final List<MessageInfo> data = new ArrayList<>();
    private boolean hasMore;

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    /** Replaces the rows (oldest first); hasMore shows the "earlier messages" header. */
    public void setData(List<MessageInfo> list, boolean more) {
        data.clear();
        data.addAll(list);
        hasMore = more;
        notifyDataSetChanged();
        layout.scrollToEnd();
    }

    /** Puts older rows (oldest first) on top. */
    public void addOlder(List<MessageInfo> list, boolean more) {
        data.addAll(0, list);
        hasMore = more;
        notifyDataSetChanged();
    }

    public void add(MessageInfo info) {
        data.add(info);
        notifyItemInserted(data.size());
        layout.scrollToEnd();
    }

    /** The oldest shown message, or null. */
    public MessageInfo first() {
        return data.isEmpty() ? null : data.get(0);
    }

    int messageCount() {
        return data.size();
    }

    void removeAt(int index) {
        data.remove(index);
        notifyItemRemoved(index + 1);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = parent.getResources().getDisplayMetrics().density;
        View v;
        if (viewType == 0) {
            TextView header = new TextView(parent.getContext());
            header.setGravity(Gravity.CENTER);
            header.setText("加载更早的消息");
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout.loadMoreHandler != null) layout.loadMoreHandler.loadMore();
                }
            });
            v = header;
        } else {
            LinearLayout row = new LinearLayout(parent.getContext());
            int p = (int) (8 * d);
            row.setPadding(p, p, p, p);
            v = row;
        }
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            holder.itemView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            holder.itemView.getLayoutParams().height = hasMore ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            return;
        }
        final MessageInfo info = data.get(position - 1);
        boolean self = info.getTIMMessage().isSelf();
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        row.setGravity(self ? Gravity.END : Gravity.START);
        float d = row.getResources().getDisplayMetrics().density;

        TextView avatar = new TextView(row.getContext());
        String sender = info.getTIMMessage().getSender();
        // The avatar here is only the first character of the sender id on a grey block (or "?"
        // with no sender), where TUIKit shows the sender's picture.
        avatar.setText(sender == null || sender.isEmpty() ? "?" : sender.substring(0, 1));
        avatar.setGravity(Gravity.CENTER);
        avatar.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.GRAY);
        bg.setCornerRadius(layout.avatarRadius * d);
        avatar.setBackground(bg);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout.itemClickListener != null)
                    layout.itemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
            }
        });

        TextView bubble = new TextView(row.getContext());
        // Only text elements are shown, so a message with no text element, such as a lone image,
        // gets an empty bubble; TUIKit draws image, voice, video, file and custom messages in
        // their own views.
        bubble.setText(info.getText());
        int p = (int) (10 * d);
        bubble.setPadding(p, p, p, p);
        Drawable b = self ? layout.rightBubble : layout.leftBubble;
        if (b != null) bubble.setBackground(b.getConstantState() != null ? b.getConstantState().newDrawable() : b);
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (layout.itemClickListener == null) return false;
                layout.itemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                return true;
            }
        });

        int size = (int) (40 * d);
        LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(size, size);
        LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bp.setMargins(p, 0, p, 0);
        if (self) {
            row.addView(bubble, bp);
            row.addView(avatar, ap);
        } else {
            row.addView(avatar, ap);
            row.addView(bubble, bp);
        }
    }
}
