/*
 * Binds StockActivity's seven @BindView fields to views under a source view and clears them on
 * unbind. Unlike the sale binding, it has no red dot and no order count text.
 */
package com.cytatix.operator.biz;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  public StockActivity_ViewBinding(StockActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the field's type, failing with the quoted
    // field name if the view is missing or mismatched.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.product_radio_button, "field 'rbGoods'", RadioButton.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.order_radio_button, "field 'rbOrder'", RadioButton.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.shoppingCartRadioButton = Utils.findRequiredViewAsType(source, R.id.shoppingcart_radio_button, "field 'shoppingCartRadioButton'", RadioButton.class);
    target.rlOrderCount = Utils.findRequiredViewAsType(source, R.id.rl_order_count, "field 'rlOrderCount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockActivity target = this.target;
    // target is nulled at the first call, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.drawerLayout = null;
    target.mRgMain = null;
    target.rbGoods = null;
    target.rbOrder = null;
    target.tvShopCount = null;
    target.shoppingCartRadioButton = null;
    target.rlOrderCount = null;
  }
}
