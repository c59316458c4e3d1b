/*
 * Assigns DeliveryActivity's drawer layout, radio group and two radio buttons from views found by
 * ID under the source view, and clears all four on unbind. Lookup throws if an ID is missing or
 * the view has another type.
 */
package com.cytatix.operator.biz;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.rbOverhang = Utils.findRequiredViewAsType(source, R.id.overhang_radio_button, "field 'rbOverhang'", RadioButton.class);
    target.rbShipOrder = Utils.findRequiredViewAsType(source, R.id.ship_order_radio_button, "field 'rbShipOrder'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.mRgMain = null;
    target.rbOverhang = null;
    target.rbShipOrder = null;
  }
}
