/*
 * Looks up four switches of ProductSettingActivity by ID and stores them in its fields, then sends
 * clicks on the user-defined attribute and price views to target.onViewClick with the tapped view.
 * unbind undoes both steps and can run only once per binding.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ProductSettingActivity_ViewBinding implements Unbinder {
  private ProductSettingActivity target;

  /**
   * Kept only so unbind can detach the click listener; this view is not stored on the activity.
   */
  private View viewUserDefinedAttribute;

  private View viewUserDefinedPrice;

  public ProductSettingActivity_ViewBinding(final ProductSettingActivity target, View source) {
    this.target = target;

    View view;
    target.scGoodsNumber = Utils.findRequiredViewAsType(source, R.id.sc_goods_number, "field 'scGoodsNumber'", SwitchCompat.class);
    target.scBuyNumberLimit = Utils.findRequiredViewAsType(source, R.id.sc_buy_number_limit, "field 'scBuyNumberLimit'", SwitchCompat.class);
    target.scMultipleUnit = Utils.findRequiredViewAsType(source, R.id.sc_multiple_unit, "field 'scMultipleUnit'", SwitchCompat.class);
    target.scStockWarning = Utils.findRequiredViewAsType(source, R.id.sc_stock_warning, "field 'scStockWarning'", SwitchCompat.class);
    // The description string is used in the exception thrown when this ID is missing from source.
    view = Utils.findRequiredView(source, R.id.sji_user_defined_attribute, "method 'onViewClick'");
    viewUserDefinedAttribute = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one is
    // handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_user_defined_price, "method 'onViewClick'");
    viewUserDefinedPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scGoodsNumber = null;
    target.scBuyNumberLimit = null;
    target.scMultipleUnit = null;
    target.scStockWarning = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    viewUserDefinedAttribute.setOnClickListener(null);
    viewUserDefinedAttribute = null;
    viewUserDefinedPrice.setOnClickListener(null);
    viewUserDefinedPrice = null;
  }
}
