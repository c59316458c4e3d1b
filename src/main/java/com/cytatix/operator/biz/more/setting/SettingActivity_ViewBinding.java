/*
 * Connects SettingActivity to its layout. Six setting items are looked up, stored in the
 * activity's fields and given click listeners. The safe, help center, about and exit views are
 * clickable but have no field, and llStaff and llProduct are bound without listeners. All ten
 * listeners call onViewClick with the clicked view, and unbind clears the eight fields and the ten
 * listeners once.
 */
package com.cytatix.operator.biz.more.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * One stored reference per clickable view, ten in all, so unbind can detach each listener,
   * including those of the four views with no activity field.
   */
  private View viewSjiStaffManager;

  private View viewSjiSystemSetting;

  private View viewSjiProductCategory;

  private View viewSjiProductSpec;

  private View viewSjiPrinterSetting;

  private View viewSjiVoiceBroadcast;

  private View viewSjiSafe;

  private View viewSjiHelpCenter;

  private View viewSjiAbout;

  private View viewTvExit;

  /**
   * Binds in layout order; a required view missing from source stops the constructor with an
   * exception before later views are bound.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a missing or wrongly typed view fails
    // with an error that points to this binding.
    view = Utils.findRequiredView(source, R.id.sji_staff_manager, "field 'sjiStaffManger' and method 'onViewClick'");
    target.sjiStaffManger = Utils.castView(view, R.id.sji_staff_manager, "field 'sjiStaffManger'", SettingJumpItem.class);
    viewSjiStaffManager = view;
    // Like every listener here, clicks that arrive before the posted re-enable runs on the main
    // thread are ignored, so a double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_system_setting, "field 'sjiSystemSetting' and method 'onViewClick'");
    target.sjiSystemSetting = Utils.castView(view, R.id.sji_system_setting, "field 'sjiSystemSetting'", SettingJumpItem.class);
    viewSjiSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_product_category, "field 'sjiProductCategory' and method 'onViewClick'");
    target.sjiProductCategory = Utils.castView(view, R.id.sji_product_category, "field 'sjiProductCategory'", SettingJumpItem.class);
    viewSjiProductCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_product_spec, "field 'sjiProductSpec' and method 'onViewClick'");
    target.sjiProductSpec = Utils.castView(view, R.id.sji_product_spec, "field 'sjiProductSpec'", SettingJumpItem.class);
    viewSjiProductSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_printer_setting, "field 'sjiPrinterSetting' and method 'onViewClick'");
    target.sjiPrinterSetting = Utils.castView(view, R.id.sji_printer_setting, "field 'sjiPrinterSetting'", SettingJumpItem.class);
    viewSjiPrinterSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_voice_broadcast, "field 'sjiVoiceBroadcast' and method 'onViewClick'");
    target.sjiVoiceBroadcast = Utils.castView(view, R.id.sji_voice_broadcast, "field 'sjiVoiceBroadcast'", SettingJumpItem.class);
    viewSjiVoiceBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The staff and product sections are bound only as fields, with no click handling here.
    target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    // The remaining four items are looked up only to attach onViewClick; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.sji_safe, "method 'onViewClick'");
    viewSjiSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_help_center, "method 'onViewClick'");
    viewSjiHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_about, "method 'onViewClick'");
    viewSjiAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The exit text uses the same onViewClick handler, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClick'");
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears the activity's fields before detaching listeners. A second call throws
   * IllegalStateException because target is nulled on the first call.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sjiStaffManger = null;
    target.sjiSystemSetting = null;
    target.sjiProductCategory = null;
    target.sjiProductSpec = null;
    target.sjiPrinterSetting = null;
    target.sjiVoiceBroadcast = null;
    target.llStaff = null;
    target.llProduct = null;

    // Each stored view loses its listener, so none keeps a reference to the activity after unbind.
    viewSjiStaffManager.setOnClickListener(null);
    viewSjiStaffManager = null;
    viewSjiSystemSetting.setOnClickListener(null);
    viewSjiSystemSetting = null;
    viewSjiProductCategory.setOnClickListener(null);
    viewSjiProductCategory = null;
    viewSjiProductSpec.setOnClickListener(null);
    viewSjiProductSpec = null;
    viewSjiPrinterSetting.setOnClickListener(null);
    viewSjiPrinterSetting = null;
    viewSjiVoiceBroadcast.setOnClickListener(null);
    viewSjiVoiceBroadcast = null;
    viewSjiSafe.setOnClickListener(null);
    viewSjiSafe = null;
    viewSjiHelpCenter.setOnClickListener(null);
    viewSjiHelpCenter = null;
    viewSjiAbout.setOnClickListener(null);
    viewSjiAbout = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
  }
}
