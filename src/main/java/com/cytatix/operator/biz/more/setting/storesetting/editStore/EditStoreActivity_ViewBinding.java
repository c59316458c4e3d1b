/*
 * Connects EditStoreActivity's view fields and click handler to the inflated layout using
 * ButterKnife helpers. The constructor looks up each required view by id and assigns it to the
 * matching activity field. It then attaches debouncing click listeners to the area and warehouse
 * rows, and both forward to onViewClicked. unbind undoes this once: it nulls the fields, detaches
 * the two listeners and clears its own target reference.
 */
package com.cytatix.operator.biz.more.setting.storesetting.editStore;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class EditStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private EditStoreActivity target;

  /**
   * Kept only so unbind can remove the click listener from the area row; warehouseView plays the
   * same role for the warehouse row.
   */
  private View areaView;

  private View warehouseView;

  public EditStoreActivity_ViewBinding(EditStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the field name in the message, if the id is missing from
    // the layout or the view has a different type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.seLocation = Utils.findRequiredViewAsType(source, R.id.se_location, "field 'seLocation'", SettingEditItem.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.switchCompatEnable = Utils.findRequiredViewAsType(source, R.id.switch_compat_enable, "field 'switchCompatEnable'", SwitchCompat.class);
    target.etAcronym = Utils.findRequiredViewAsType(source, R.id.et_acronym, "field 'etAcronym'", EditText.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.seStoreName = Utils.findRequiredViewAsType(source, R.id.se_store_name, "field 'seStoreName'", SettingEditItem.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    areaView = view;
    // The debouncing listener ignores a click that comes right after one it is still handling, so
    // a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditStoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvArea = null;
    target.seLocation = null;
    target.tvWarehouse = null;
    target.switchCompatEnable = null;
    target.etAcronym = null;
    target.llEnable = null;
    target.seStoreName = null;

    areaView.setOnClickListener(null);
    areaView = null;
    warehouseView.setOnClickListener(null);
    warehouseView = null;
  }
}
