/*
 * Wraps an inflated activity_electronic_billing_template_setting layout, holding its root
 * LinearLayout and eight SettingJumpItem children. Both inflate methods end in bind. bind looks up
 * the children by id one after another and stops at the first absent one, reporting it by resource
 * name. Once bind returns, every field is set and no further lookups are needed.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_electronic_billing_template_setting; every view listed is required, and the root
 * must be a LinearLayout.
 */
public final class ActivityElectronicBillingTemplateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlDeliveryElectronicBilling;

  @NonNull
  public final SettingJumpItem rlPaperSize;

  @NonNull
  public final SettingJumpItem rlStockOrderElectronicBilling;

  @NonNull
  public final SettingJumpItem rlTransferElectronicBilling;

  @NonNull
  public final SettingJumpItem sjOrderStyle;

  @NonNull
  public final SettingJumpItem sjOrderTable;

  @NonNull
  public final SettingJumpItem sjStockOrderTable;

  @NonNull
  public final SettingJumpItem sjTransferTable;

  /**
   * All eight parameters share the SettingJumpItem type, so a swapped argument would compile; the
   * order must match the call at the end of bind.
   */
  private ActivityElectronicBillingTemplateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlDeliveryElectronicBilling, @NonNull SettingJumpItem rlPaperSize,
      @NonNull SettingJumpItem rlStockOrderElectronicBilling,
      @NonNull SettingJumpItem rlTransferElectronicBilling, @NonNull SettingJumpItem sjOrderStyle,
      @NonNull SettingJumpItem sjOrderTable, @NonNull SettingJumpItem sjStockOrderTable,
      @NonNull SettingJumpItem sjTransferTable) {
    this.rootView = rootView;
    this.rlDeliveryElectronicBilling = rlDeliveryElectronicBilling;
    this.rlPaperSize = rlPaperSize;
    this.rlStockOrderElectronicBilling = rlStockOrderElectronicBilling;
    this.rlTransferElectronicBilling = rlTransferElectronicBilling;
    this.sjOrderStyle = sjOrderStyle;
    this.sjOrderTable = sjOrderTable;
    this.sjStockOrderTable = sjStockOrderTable;
    this.sjTransferTable = sjTransferTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicBillingTemplateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicBillingTemplateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_electronic_billing_template_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicBillingTemplateSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // The rl_ ids are checked before the sj_ ids. For example, if rl_paper_size and
      // sj_order_table are both absent, id is R.id.rl_paper_size at the break, and that is the
      // name in the error.
      id = R.id.rl_delivery_electronic_billing;
      // The view found under this id must be a SettingJumpItem or a subclass of it.
      SettingJumpItem rlDeliveryElectronicBilling = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryElectronicBilling == null) {
        break missingId;
      }

      id = R.id.rl_paper_size;
      SettingJumpItem rlPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperSize == null) {
        break missingId;
      }

      id = R.id.rl_stock_order_electronic_billing;
      SettingJumpItem rlStockOrderElectronicBilling = ViewBindings.findChildViewById(rootView, id);
      if (rlStockOrderElectronicBilling == null) {
        break missingId;
      }

      id = R.id.rl_transfer_electronic_billing;
      SettingJumpItem rlTransferElectronicBilling = ViewBindings.findChildViewById(rootView, id);
      if (rlTransferElectronicBilling == null) {
        break missingId;
      }

      id = R.id.sj_order_style;
      SettingJumpItem sjOrderStyle = ViewBindings.findChildViewById(rootView, id);
      if (sjOrderStyle == null) {
        break missingId;
      }

      id = R.id.sj_order_table;
      SettingJumpItem sjOrderTable = ViewBindings.findChildViewById(rootView, id);
      if (sjOrderTable == null) {
        break missingId;
      }

      id = R.id.sj_stock_order_table;
      SettingJumpItem sjStockOrderTable = ViewBindings.findChildViewById(rootView, id);
      if (sjStockOrderTable == null) {
        break missingId;
      }

      id = R.id.sj_transfer_table;
      SettingJumpItem sjTransferTable = ViewBindings.findChildViewById(rootView, id);
      if (sjTransferTable == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityElectronicBillingTemplateSettingBinding((LinearLayout) rootView,
          rlDeliveryElectronicBilling, rlPaperSize, rlStockOrderElectronicBilling,
          rlTransferElectronicBilling, sjOrderStyle, sjOrderTable, sjStockOrderTable,
          sjTransferTable);
    }
    // Names the last assigned id, which is the first absent one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
