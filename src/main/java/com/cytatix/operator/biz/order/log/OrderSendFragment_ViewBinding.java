/*
 * Binds the send fragment's list, empty-state image and data container into its fields. The list
 * comes from the rv_operate id, and the container is a LinearLayout under ll_data, so the layout
 * must provide exactly those ids and types or binding fails. unbind clears the three fields and
 * the target, and a second call throws.
 */
package com.cytatix.operator.biz.order.log;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class OrderSendFragment_ViewBinding implements Unbinder {
  private OrderSendFragment target;

  public OrderSendFragment_ViewBinding(OrderSendFragment target, View source) {
    this.target = target;

    target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOrderOperate'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderOperate = null;
    target.ivEmpty = null;
    target.llData = null;
  }
}
