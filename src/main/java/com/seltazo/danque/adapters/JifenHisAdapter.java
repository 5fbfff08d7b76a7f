/*
 * Shows points history rows, each with a title followed by a points label, a creation time and a
 * signed points amount. Positive amounts get an explicit plus sign. Zero and negative amounts
 * print as the number itself, and a negative number's own minus sign marks the deduction.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.JifenHisBean;

import java.util.ArrayList;
import java.util.List;

public class JifenHisAdapter extends BaseQuickAdapter<JifenHisBean.ListBean, BaseViewHolder> {
  private JifenHisAdapter.OnItemClickListener mOnItemClickListener;

  private Context context;
  List<JifenHisBean.ListBean> distanceBeanList = new ArrayList<>();

  private String chooseId;

  public JifenHisAdapter(Context context, int layoutResId, List<JifenHisBean.ListBean> distanceBeanList) {
    super(layoutResId, distanceBeanList);
    this.context = context;
    this.distanceBeanList = distanceBeanList;
  }

  @Override
  protected void convert(final BaseViewHolder helper, final JifenHisBean.ListBean item) {
    // The suffix is appended to every title, so the title field is expected to hold only the
    // entry's name.
    helper.setText(R.id.tixian_count, item.title + "：积分");
    helper.setText(R.id.tixian_day, item.createTime);
    if (item.points == 0) {
      helper.setText(R.id.tixian_status, item.points + "");
    } else if (item.points > 0) {
      helper.setText(R.id.tixian_status, "+" + item.points);
    } else if (item.points < 0) {
      helper.setText(R.id.tixian_status, item.points + "");
    }
  }

  public interface OnItemClickListener {
    void onItemClicked(View v, int position);
  }

  public void setOnItemClickListener(JifenHisAdapter.OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

}
