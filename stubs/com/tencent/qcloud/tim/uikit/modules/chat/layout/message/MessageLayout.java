// Small working replacement for the Tencent IM TUIKit: the list of a chat's messages, with a copy/delete menu.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A vertical RecyclerView whose adapter is created with it and handed out by getmAdapter; the
 * avatar and bubble setters only store values for that adapter and redraw every row. The popup's
 * index counts messages without the header row, and delete drops the row only when the stored
 * message was actually removed from its conversation.
 */
public class MessageLayout extends RecyclerView {
    /** Row clicks; position is the adapter position, row 0 being the "earlier messages" header. */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Asked for older messages when the header is tapped. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    private final MessageListAdapter adapter = new MessageListAdapter(this);
    OnItemClickListener itemClickListener;
    OnLoadMoreHandler loadMoreHandler;
    int avatarRadius;
    Drawable leftBubble;
    Drawable rightBubble;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public MessageListAdapter getmAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setLoadMoreHandler(OnLoadMoreHandler h) {
        loadMoreHandler = h;
    }

    /** Corner radius of the avatars, in dp. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable d) {
        leftBubble = d;
        adapter.notifyDataSetChanged();
    }

    public void setRightBubble(Drawable d) {
        rightBubble = d;
        adapter.notifyDataSetChanged();
    }

    /** Shows copy/delete for the message at index in the message list (header not counted). */
    public void showItemPopMenu(final int index, final MessageInfo info, View anchor) {
        if (info == null || index < 0 || index >= adapter.messageCount()) return;
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("message", info.getText()));
                } else if (info.getTIMMessage().remove()) {
                    adapter.removeAt(index);
                }
                return true;
            }
        });
        menu.show();
    }

    void scrollToEnd() {
        if (adapter.getItemCount() > 0) scrollToPosition(adapter.getItemCount() - 1);
    }
}
