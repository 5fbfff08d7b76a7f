/*
 * Displays a list of selectable categories or levels, marking checked rows with a left marker, a
 * grey background and the checked text color. The row label comes from the item's type name or
 * level name, depending on its concrete class. Level rows and any other subclass keep the grey
 * background. Tapping a row updates the checked flags across the shared list, redraws all rows and
 * then notifies the click listener with the row position.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.FoundLevelBean;
import com.seltazo.danque.beans.FoundTypeBean;
import com.seltazo.danque.beans.LevelBean;

import java.util.ArrayList;
import java.util.List;

public class LevelChooseAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {
  private LevelChooseAdapter.OnItemClickListener mOnItemClickListener;

  private Context context;
  List<LevelBean> levelBeanList = new ArrayList<>();

  private String chooseId;

  private int type;

  public LevelChooseAdapter(Context context, int layoutResId, List<LevelBean> levelBeans) {
    super(layoutResId, levelBeans);
    this.context = context;
    this.levelBeanList = levelBeans;
  }

  /**
   * Selects what a tap does: 1 toggles the tapped row and clears all others, so no row may end up
   * selected. Any other value, including the default 0, forces exactly the tapped row to be
   * selected and records its id.
   */
  public void setType(int type){
    this.type = type;
  }

  @Override
  protected void convert(final BaseViewHolder helper, final LevelBean item) {

    if(item.isChecked()){
      helper.setVisible(R.id.view_left,true);
      helper.setBackgroundColor(R.id.ll_container,context.getResources().getColor(R.color.gray_f4));
      helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.found_text_color_checked));
    }else{
      helper.setVisible(R.id.view_left,false);
      helper.setBackgroundColor(R.id.ll_container,context.getResources().getColor(R.color.white));
      helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.found_text_color_unchecked));
    }

    if(item instanceof FoundTypeBean){
      helper.setText(R.id.tv_name,item.fetchTypeName());
    }else if(item instanceof  FoundLevelBean){
      helper.setText(R.id.tv_name, item.fetchLevelName());
      helper.setBackgroundColor(R.id.ll_container,context.getResources().getColor(R.color.gray_f4));
    }else{
      helper.setBackgroundColor(R.id.ll_container,context.getResources().getColor(R.color.gray_f4));
    }
    helper.setOnClickListener(R.id.ll_container, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(type == 1){
          //单选
          for(int i=0;i<levelBeanList.size();i++){
            // Tapping the row that is already selected deselects it here.
            if(i == helper.getPosition()){
              levelBeanList.get(i).setChecked(!levelBeanList.get(i).isChecked());
            }else{
              levelBeanList.get(i).setChecked(false);
            }
          }
          notifyDataSetChanged();
        }else{
          for(LevelBean levelBean : levelBeanList){
            levelBean.setChecked(false);
          }
          chooseId = item.getId();
          item.setChecked(true);
          notifyDataSetChanged();
        }
        mOnItemClickListener.onItemClicked(v,helper.getPosition());
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClicked(View v, int position);
  }

  public void setOnItemClickListener(LevelChooseAdapter.OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

}
