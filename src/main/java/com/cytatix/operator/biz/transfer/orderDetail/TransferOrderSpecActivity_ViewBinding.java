/*
 * Finds the spec screen's product image, name, number, remark and list views in a source view and
 * assigns them to the activity's fields; unbind nulls those same five fields.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class TransferOrderSpecActivity_ViewBinding implements Unbinder {
  private TransferOrderSpecActivity target;

  /**
   * An id missing from source, or bound to a view of another type, makes its lookup throw; no
   * listeners are attached, so unbind has nothing to detach.
   */
  public TransferOrderSpecActivity_ViewBinding(TransferOrderSpecActivity target, View source) {
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tvProductRemark'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferOrderSpecActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvNumber = null;
    target.tvProductRemark = null;
    target.rvProduct = null;
  }
}
