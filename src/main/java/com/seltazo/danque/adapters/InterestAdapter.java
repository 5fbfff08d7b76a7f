/*
 * Shows interest items, each with an image, a name and a check mark, and lets the user toggle
 * selection by tapping either the check mark or the image. Taps do nothing until the boolean
 * stored under "APP_SQ"/"APP_SQ_KEY" is true. After each toggle, setImageClick recounts the
 * checked items across the shared list. When four or more are checked, every item is marked full,
 * so unchecked ones fade and refuse further checks, and then all rows are redrawn.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.InterestBean;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {
  private Context context;
  List<InterestBean> interestBeans = new ArrayList<>();

  public InterestAdapter(Context context, int layoutResId, List<InterestBean> interestBeans) {
    super(layoutResId, interestBeans);
    this.context = context;
    this.interestBeans = interestBeans;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, InterestBean interestBean) {
    //显示图片
    Glide.with(context).load(interestBean.img).into((ImageView) baseViewHolder.getView(R.id.iv_img));
    //显示文字
    baseViewHolder.setText(R.id.tv_txt, interestBean.name);
    View imgView = baseViewHolder.getView(R.id.iv_img);
    //显示选择框
    if(interestBean.isCheck){
      baseViewHolder.setBackgroundRes(R.id.iv_check,R.mipmap.checked);
      imgView.setAlpha(1);
    }else{
      baseViewHolder.setBackgroundRes(R.id.iv_check,R.mipmap.un_check);
      // Unchecked items fade to 30% only once the limit is reached; checked ones stay opaque so
      // they can still be cleared.
      if(interestBean.isFull){
        imgView.setAlpha(0.3f);
      }else{
        imgView.setAlpha(1);
      }
    }

    baseViewHolder.getView(R.id.iv_check).setOnClickListener(v -> {
      if(!SPUtil.getBoolean(context, "APP_SQ", "APP_SQ_KEY",false)){
        return;
      }
      // Blocks checking a fifth item, while unchecking still works because isCheck is true for
      // those rows.
      if(interestBean.isFull && !interestBean.isCheck ){
        return;
      }

      interestBean.isCheck = !interestBean.isCheck;
      setImageClick();
      // A full refresh is needed because isFull may have changed on every row, not just the tapped
      // one.
      notifyDataSetChanged();

    });

    baseViewHolder.getView(R.id.iv_img).setOnClickListener(v -> {
      if(!SPUtil.getBoolean(context, "APP_SQ", "APP_SQ_KEY",false)){
        return;
      }
      if(interestBean.isFull && !interestBean.isCheck ){
        return;
      }

      interestBean.isCheck = !interestBean.isCheck;
      setImageClick();
      notifyDataSetChanged();

    });

  }

  private void setImageClick(){
    //所有的设置为false
    int checkCount = 0;
    // Example: with 4 checked, the count reaches 4 and every isFull becomes true; unchecking one
    // drops the count to 3, and all stay false after the reset.
    for (InterestBean interestBean : interestBeans) {
      interestBean.isFull = false;
      if(interestBean.isCheck){
        checkCount ++;
      }
    }
    if(checkCount >= 4){
      for (InterestBean interestBean : interestBeans) {
        interestBean.isFull = true;
      }
    }

  }

}
