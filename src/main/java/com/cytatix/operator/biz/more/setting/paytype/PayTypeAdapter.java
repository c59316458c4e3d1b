/*
 * Binds PayType rows to item_of_receive_way: the title shows payTypeName, and iv_select is marked
 * selected when bit 1 of payTypeStatus is set. The list is held by reference, so the owner mutates
 * it and then calls a notify method. A bind with a non-empty payload refreshes only the selected
 * state and leaves the title as it was.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

/**
 * 收钱方式的RecyclerViewAdapter
 */
public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder> {

  private List<PayType> payTypes;
  private LayoutInflater layoutInflater;

  public PayTypeAdapter(Context context, List<PayType> payTypes) {
    this.payTypes = payTypes;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public void onBindViewHolder(@NonNull PayTypeViewHolder holder, int position, @NonNull List<Object> payloads) {
    // With empty payloads, RecyclerView's base implementation falls back to the two-argument
    // onBindViewHolder, which does the full bind.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      holder.bindSelection(payTypes.get(position));
    }
  }

  @NonNull
  @Override
  public PayTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View root = layoutInflater.inflate(R.layout.item_of_receive_way, parent, false);
    return new PayTypeViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull PayTypeViewHolder holder, int position) {
    holder.bindFull(payTypes.get(position));
  }

  @Override
  public int getItemCount() {
    return payTypes.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Rows at position 6 and later report type 0, and the first six report type 1.
    // onCreateViewHolder inflates the same layout for both.
    return (position > 5) ? 0 : 1;
  }

  static class PayTypeViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    ImageView selectView;

    PayTypeViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      selectView = itemView.findViewById(R.id.iv_select);
    }

    public void bindFull(PayType payType) {
      titleView.setText(payType.payTypeName);
      // Only bit 1 counts: statuses 1 and 3 both show as selected, while 2 does not.
      selectView.setSelected((payType.payTypeStatus & 1) != 0);
    }

    public void bindSelection(PayType payType) {
      selectView.setSelected((payType.payTypeStatus & 1) != 0);
    }
  }
}
