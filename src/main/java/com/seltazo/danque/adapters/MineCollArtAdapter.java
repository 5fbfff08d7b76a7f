/*
 * Lists collected articles; each row shows a title, an intro, a time, the first image, a
 * cancel-collection button and a font-adjustable content layout. Each bound row registers its
 * FontLayout in a map keyed by layout position, so change() can call change() on every registered
 * layout at once. Taps on the content layout and on the cancel button are passed to two separately
 * set listeners, along with the article and its current position, and each listener is checked for
 * null first.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Art;

import java.util.List;

public class MineCollArtAdapter extends RecyclerAdapter<Art> {
  private IClickListener<Art> iClickListener;
  private IClickListener<Art> iDelClickListener;

  /**
   * Holds one FontLayout per layout position; rebinding a position replaces its entry instead of
   * adding another.
   */
  private SparseArray<FontLayout> sparseArray = new SparseArray<>();


  private Context context;

  public MineCollArtAdapter(Context _context) {
    super(_context);
    this.context = _context;
  }

  @Override
  public BaseViewHolder<Art> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_browse_img, parent, false);
    return new ImgHolder(view);
  }

  public void change() {
    for (int i = 0; i < sparseArray.size(); i++) {
      sparseArray.valueAt(i).change();
    }
  }

  class ImgHolder extends BaseViewHolder<Art> {
    // Bound by MineCollArtAdapter$ImgHolder_ViewBinding
    ImageView ivImg;
    TextView tvTitle;
    TextView tvContent;
    TextView tvTime;
    ImageView ivDel;
    RoundCornerTextView tv_cancelColl;
    FontLayout layout_font;

    public ImgHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final Art m) {
      super.setData(m);
      tvTitle.setText(m.getTitle());
      tvContent.setText(m.getInstro());
      // In this list the cancel button is always shown and the delete icon is always hidden.
      tv_cancelColl.setVisibility(View.VISIBLE);
      ivDel.setVisibility(View.GONE);
      tvTime.setText(m.getComputing_time());

      List<String> imgs = m.getImgs();
      if (imgs != null && !imgs.isEmpty()) {
        Glide.with(context).load(imgs.get(0)).apply(new RequestOptions().error(R.color.mainBg)).into(ivImg);
      } else {
        // Clearing the Glide request stops an earlier row's image from loading into this reused
        // view.
        Glide.with(context).clear(ivImg);
        ivImg.setImageDrawable(null);
      }

      layout_font.change();
      sparseArray.put(getLayoutPosition(), layout_font);


      layout_font.setOnClickListener(view -> {
        if (iClickListener != null) {
          // getLayoutPosition is read at tap time, so the reported position reflects where the row
          // is now, not where it was bound.
          iClickListener.onClick(m, getLayoutPosition());
        }
      });

      tv_cancelColl.setOnClickListener(view -> {
        if (iDelClickListener != null) {
          iDelClickListener.onClick(m, getLayoutPosition());
        }
      });

    }
  }

  public void setiDelClickListener(IClickListener<Art> iDelClickListener) {
    this.iDelClickListener = iDelClickListener;
  }

  public void setiClickListener(IClickListener<Art> iClickListener) {
    this.iClickListener = iClickListener;
  }
}
