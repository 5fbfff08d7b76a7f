/*
 * Shows history rows from Art items, choosing for each row either a video player or a first
 * picture, and routes row and delete taps to two optional listeners. Holder.setData binds a row,
 * and for a video row records its player through keepGsy in gsyLayouts by adapter position.
 * Callers read that list with getGsyLayouts and must call refreshGsy before reloading rows, so
 * stale players are dropped. The fonts list collects one FontLayout per holder created, for
 * subclasses to reach.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.text.TextUtils;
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
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.views.GsyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing-history rows: title, first picture or the video player, summary, time and a delete
 * button. HomeAdapter and MineCollVideoAdapter show the same rows.
 */
public class BrowseAdapter extends RecyclerAdapter<Art> {
    /**
     * Protected so subclasses can use it for inflating and image loading.
     */
    protected Context context;
    /**
     * Set once at construction, so every row in one adapter either shows the button or hides it.
     */
    private final String delText;
    /**
     * Either listener may stay null; the matching tap then does nothing.
     */
    private IClickListener<Art> iClickListener;
    private IClickListener<Art> iDelClickListener;
    /** Players by adapter position, as the scroll listeners index them. */
    private final List<GsyLayout> gsyLayouts = new ArrayList<>();
    /** The FontLayout of every row holder made so far. */
    protected final List<FontLayout> fonts = new ArrayList<>();

    /**
     * The one-argument form always passes a label, so its rows show the delete button.
     */
    public BrowseAdapter(Context context) {
        this(context, "删除");
    }

    /** delText labels the row's delete button; null hides it. */
    protected BrowseAdapter(Context context, String delText) {
        super(context);
        this.context = context;
        this.delText = delText;
    }

    @Override
    public BaseViewHolder<Art> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_art_row, parent, false));
    }

    /**
     * Returns the live list itself, so later binds and refreshGsy are visible to the caller.
     */
    public List<GsyLayout> getGsyLayouts() {
        return gsyLayouts;
    }

    /** Forgets the players, before the rows are loaded again. */
    public void refreshGsy() {
        // After clearing, the list fills up again only as video rows are bound.
        gsyLayouts.clear();
    }

    // Stores the player at its position; positions not bound yet (a header) get the same player.
    private void keepGsy(int pos, GsyLayout gsy) {
        // getAdapterPosition gives -1 for a holder not attached to the adapter, and such a player
        // is not stored.
        if (pos < 0) return;
        while (gsyLayouts.size() <= pos) gsyLayouts.add(gsy);
        // Example: the list holds 1 player and pos is 3, so the loop adds this player at 1, 2 and
        // 3, and set keeps it at 3; indexes 1 and 2 keep this player until their own video rows
        // bind.
        gsyLayouts.set(pos, gsy);
    }

    public void setiClickListener(IClickListener<Art> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiDelClickListener(IClickListener<Art> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }

    class Holder extends BaseViewHolder<Art> {
        FontLayout layoutFont;
        TextView tvTitle, tvContent, tvTime, tvDel;
        ImageView ivImg;
        GsyLayout gsyLayout;

        Holder(View v) {
            super(v);
            layoutFont = v.findViewById(R.id.layout_font);
            tvTitle = v.findViewById(R.id.tv_title);
            tvContent = v.findViewById(R.id.tv_content);
            tvTime = v.findViewById(R.id.tv_time);
            tvDel = v.findViewById(R.id.tv_del);
            ivImg = v.findViewById(R.id.iv_img);
            gsyLayout = v.findViewById(R.id.gsyLayout);
            // Added once per holder, not per bind, so the list grows with the number of holders
            // created.
            fonts.add(layoutFont);
        }

        @Override
        public void setData(final Art art) {
            super.setData(art);
            tvTitle.setText(art.getTitle());
            tvContent.setText(art.getInstro());
            tvTime.setText(art.getComputing_time());
            // A video article shows its player, any other its first picture.
            boolean video = !TextUtils.isEmpty(art.getVideo());
            gsyLayout.setVisibility(video ? View.VISIBLE : View.GONE);
            List<String> imgs = art.getImgs();
            // A video wins over pictures, and a null or empty picture list hides the image view.
            boolean img = !video && imgs != null && !imgs.isEmpty();
            ivImg.setVisibility(img ? View.VISIBLE : View.GONE);
            if (video) {
                gsyLayout.getGsyvVideo().setUp(art.getVideo(), true, art.getTitle());
                // Read when the row binds, so the stored index is the row's position at that time.
                keepGsy(getAdapterPosition(), gsyLayout);
            } else if (img) {
                Glide.with(context).load(imgs.get(0)).apply(new RequestOptions().error(R.color.mainBg)).into(ivImg);
            }
            // A hidden button still gets the text, which is null in that case.
            tvDel.setVisibility(delText == null ? View.GONE : View.VISIBLE);
            tvDel.setText(delText);
            layoutFont.change();
            // Listeners are replaced on every bind so they capture the current art, and the
            // position is read when the tap happens.
            layoutFont.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(art, getAdapterPosition());
            });
            tvDel.setOnClickListener(view -> {
                if (iDelClickListener != null) iDelClickListener.onClick(art, getAdapterPosition());
            });
        }
    }
}
