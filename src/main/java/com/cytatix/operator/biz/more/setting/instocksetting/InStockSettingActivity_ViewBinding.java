/*
 * Assigns InStockSettingActivity's scFastInStock from the layout, throwing if the id is missing or
 * the view is not a SwitchCompat, and nulls it on unbind; a second unbind throws because target is
 * already null.
 */
package com.cytatix.operator.biz.more.setting.instocksetting;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class InStockSettingActivity_ViewBinding implements Unbinder {
  private InStockSettingActivity target;

  public InStockSettingActivity_ViewBinding(InStockSettingActivity target, View source) {
    this.target = target;

    target.scFastInStock = Utils.findRequiredViewAsType(source, R.id.sc_fast_in_stock, "field 'scFastInStock'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    InStockSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scFastInStock = null;
  }
}
