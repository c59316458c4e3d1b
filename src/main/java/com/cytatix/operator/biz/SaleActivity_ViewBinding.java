/*
 * Connects the nine @BindView fields of SaleActivity to views found under a source view and
 * disconnects them again on unbind.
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

public class SaleActivity_ViewBinding implements Unbinder {
  private SaleActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. The quoted
   * field name is what Butter Knife reports when the view is missing or of another type.
   */
  public SaleActivity_ViewBinding(SaleActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.product_radio_button, "field 'rbGoods'", RadioButton.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.order_radio_button, "field 'rbOrder'", RadioButton.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.shoppingCartRadioButton = Utils.findRequiredViewAsType(source, R.id.shoppingcart_radio_button, "field 'shoppingCartRadioButton'", RadioButton.class);
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
    target.rlOrderCount = Utils.findRequiredViewAsType(source, R.id.rl_order_count, "field 'rlOrderCount'", RelativeLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleActivity target = this.target;
    // target is cleared at the first call, so any later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, SaleActivity's onVisitorUpdate null check turns the event into a
    // no-op.
    target.drawerLayout = null;
    target.mRgMain = null;
    target.rbGoods = null;
    target.rbOrder = null;
    target.tvShopCount = null;
    target.shoppingCartRadioButton = null;
    target.tvRedDot = null;
    target.rlOrderCount = null;
    target.tvOrderCount = null;
  }
}
