/*
 * Renders task rows, each with a title, a description, action button text and a progress bar whose
 * scale depends on the task type. Tapping the button first forwards the item to the invitation
 * listener, but only when the item's completion flag is 0 and that listener is set. It then always
 * reports the tap to the item click listener, so setOnItemClickListener has to be called before
 * any button can be tapped.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.JifenBean;

import java.util.ArrayList;
import java.util.List;

public class JifenAdapter extends BaseQuickAdapter<JifenBean.ListBean, BaseViewHolder> {
  private JifenAdapter.OnItemClickListener mOnItemClickListener;

  private Context context;
  List<JifenBean.ListBean> distanceBeanList = new ArrayList<>();

  private String chooseId;
  // 邀请
  private IClickListener<JifenBean.ListBean> iYaoQiClickListener;

  public JifenAdapter(Context context, int layoutResId, List<JifenBean.ListBean> distanceBeanList) {
    super(layoutResId, distanceBeanList);
    this.context = context;
    this.distanceBeanList = distanceBeanList;
  }

  @Override
  protected void convert(final BaseViewHolder helper, final JifenBean.ListBean item) {
    helper.setText(R.id.five_yuan1, item.getTitle());
    helper.setText(R.id.tv_describe, item.getDescription());
    // Falls back to an empty string, so a missing label clears text left over from a recycled row.
    helper.setText(R.id.fif_yuan1, !TextUtils.isEmpty(item.getButton()) ? item.getButton() : "");
    // The count text is made visible again first, because a reused view may have been hidden by an
    // earlier type 4 row.
    helper.setVisible(R.id.ten_yuan11, true);
    // Type 4 shows an empty bar out of 100 and hides the count text.
    if (item.getType() == 4) {
      helper.setMax(R.id.progress_view1, 100);
      helper.setProgress(R.id.progress_view1, 0);
      helper.setVisible(R.id.ten_yuan11, false);
    } else if (item.getType() == 3) {
      helper.setMax(R.id.progress_view1, item.getCount());
      // Type 3 scales completions by the spacing time; for example, 2 completions with spacing 30
      // against a count of 120 fill half the bar.
      helper.setProgress(R.id.progress_view1, item.getCompletedCount() * item.getSpaceTime());
    } else if (item.getType() == 2) {
      helper.setMax(R.id.progress_view1, item.getCount());
      helper.setProgress(R.id.progress_view1, item.getCompletedCount());
    } else if (item.getType() == 1) {
      helper.setMax(R.id.progress_view1, item.getCount());
      helper.setProgress(R.id.progress_view1, item.getCompletedCount());
    }
    helper.setText(R.id.ten_yuan11, item.getCompletedAndCount());
    helper.setOnClickListener(R.id.fif_yuan1, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The invitation callback fires only for items whose completion flag is 0; the general
        // click below fires in every case.
        if (item.getIsComplete() == 0) {
          if (iYaoQiClickListener != null) {
            iYaoQiClickListener.onClick(item, helper.getPosition());
          }
        }
        mOnItemClickListener.onItemClicked(v, item, helper.getPosition());
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClicked(View v, JifenBean.ListBean bean, int position);
  }

  public void setOnItemClickListener(JifenAdapter.OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

  public void setiYaoQiClickListener(IClickListener<JifenBean.ListBean> iYaoQiClickListener) {
    this.iYaoQiClickListener = iYaoQiClickListener;
  }
}
