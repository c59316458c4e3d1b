/*
 * Binds the operate fragment's list (rv_operate), empty-state image (iv_empty) and data container
 * (rl_data) into its fields. Each lookup is required, so a layout missing one of these ids, or
 * holding it as another view type, fails while binding. unbind nulls the three fields and the
 * target, and throws if called twice.
 */
package com.cytatix.operator.biz.order.log;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class OrderOperateFragment_ViewBinding implements Unbinder {
  private OrderOperateFragment target;

  public OrderOperateFragment_ViewBinding(OrderOperateFragment target, View source) {
    this.target = target;

    target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOrderOperate'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderOperate = null;
    target.ivEmpty = null;
    target.rlData = null;
  }
}
