/*
 * Connects DrawerMenuFragment's fields to views found by ID under the source view, and routes
 * clicks on nine of them to target's onViewClick, passing the clicked view. Six fields are bound
 * for display only and get no listener. Each clickable view is also kept in a private field here,
 * so unbind can detach its listener after clearing target's fields; unbind may run only once.
 */
package com.cytatix.operator.biz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DrawerMenuFragment_ViewBinding implements Unbinder {
  private DrawerMenuFragment target;

  /**
   * Kept only so unbind can remove the click listeners; each holds the same view as the matching
   * target field.
   */
  private View rlInfoView;
  private View tvStatisticsView;
  private View tvStoreView;
  private View tvWarehouseView;
  private View tvProductView;
  private View tvIncomeRecordView;
  private View tvFlowerCodeView;
  private View llSettingView;
  private View ivAdView;

  /**
   * target is final because every anonymous click listener captures it, and those listeners keep
   * calling this instance even after this.target is cleared, until unbind removes them.
   */
  public DrawerMenuFragment_ViewBinding(final DrawerMenuFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, then cast into the typed field, and
    // also used to attach the listener.
    View view;
    target.tvCorporationName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorporationName'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", RoundedImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    // The description names both the field and the click method, and appears in the exception if
    // rl_staff_info is absent.
    view = Utils.findRequiredView(source, R.id.rl_staff_info, "field 'rlInfo' and method 'onViewClick'");
    // castView throws if the found view is not a RelativeLayout.
    target.rlInfo = Utils.castView(view, R.id.rl_staff_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClick, each with the view that was clicked; here
        // that view is rl_staff_info.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onViewClick'");
    target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    tvStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClick'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onViewClick'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClick'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    tvProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_record, "field 'tvIncomeRecord' and method 'onViewClick'");
    target.tvIncomeRecord = Utils.castView(view, R.id.tv_income_record, "field 'tvIncomeRecord'", TextView.class);
    tvIncomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivSetting and tvSaleAuthority are looked up in one step because no listener is attached to
    // them.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_flower_code, "field 'tvFlowerCode' and method 'onViewClick'");
    target.tvFlowerCode = Utils.castView(view, R.id.tv_flower_code, "field 'tvFlowerCode'", TextView.class);
    tvFlowerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSaleAuthority = Utils.findRequiredViewAsType(source, R.id.tv_sale_authority, "field 'tvSaleAuthority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Last bound view; if this lookup throws, the views before it already have listeners that call
    // target.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerMenuFragment target = this.target;
    // Calling unbind again throws, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; the listeners stay attached until the block below.
    target.tvCorporationName = null;
    target.ivUserAvatar = null;
    target.tvStaffName = null;
    target.tvStaffRole = null;
    target.rlInfo = null;
    target.tvStatistics = null;
    target.tvStore = null;
    target.tvWarehouse = null;
    target.tvProduct = null;
    target.tvIncomeRecord = null;
    target.ivSetting = null;
    target.tvFlowerCode = null;
    target.tvSaleAuthority = null;
    target.llSetting = null;
    target.ivAd = null;

    // Each listener is removed before its saved view is dropped, so a later click can no longer
    // reach target through the captured reference.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    tvStatisticsView.setOnClickListener(null);
    tvStatisticsView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
    tvProductView.setOnClickListener(null);
    tvProductView = null;
    tvIncomeRecordView.setOnClickListener(null);
    tvIncomeRecordView = null;
    tvFlowerCodeView.setOnClickListener(null);
    tvFlowerCodeView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
  }
}
