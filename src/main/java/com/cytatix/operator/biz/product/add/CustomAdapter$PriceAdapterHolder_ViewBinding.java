/*
 * Binds the four views of a price row to the holder's fields by id, and unbind sets those fields
 * back to null. Unlike the attribute row binding, it sets no listeners, so unbinding has nothing
 * to detach.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SuperEditText;

public class CustomAdapter$PriceAdapterHolder_ViewBinding implements Unbinder {
  private CustomAdapter.PriceAdapterHolder target;

  public CustomAdapter$PriceAdapterHolder_ViewBinding(CustomAdapter.PriceAdapterHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", SuperEditText.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomAdapter.PriceAdapterHolder target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPriceName = null;
    target.etPrice = null;
    target.ivRightIcon = null;
  }
}
