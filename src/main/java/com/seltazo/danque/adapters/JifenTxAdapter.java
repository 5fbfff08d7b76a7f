/*
 * Feeds a RecyclerView an effectively endless run of text rows by cycling through a fixed list of
 * strings. The item count is reported as Integer.MAX_VALUE whenever a list is present. Each
 * position maps back into the list by remainder, so scrolling repeats the strings over and over.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltazo.danque.R;

import java.util.List;

public class JifenTxAdapter extends RecyclerView.Adapter<JifenTxAdapter.BaseViewHolder> {
  private Context context;
  private List<String> list;


  public JifenTxAdapter(Context context, List<String> list) {
    this.context = context;
    this.list = list;
  }


  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.jifen_tx_adapter_item, parent, false);

    return new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // An empty list leaves the text unchanged, which avoids the ArithmeticException that a
    // remainder by zero would throw.
    if (!list.isEmpty()) {
      // For example, position 7 in a list of 3 shows element 1.
      int index = position % list.size();
      holder.qiandao_count1.setText(list.get(index));
    }

  }

  @Override
  public int getItemCount() {
    return list == null ? 0 : Integer.MAX_VALUE;
  }

  class BaseViewHolder extends RecyclerView.ViewHolder {
    TextView qiandao_count1;
    TextView qiandao_count2;


    public BaseViewHolder(View view) {
      super(view);
      qiandao_count1 = (TextView) view.findViewById(R.id.qiandao_count1);
      qiandao_count2 = (TextView) view.findViewById(R.id.qiandao_count2);

    }
  }
}
