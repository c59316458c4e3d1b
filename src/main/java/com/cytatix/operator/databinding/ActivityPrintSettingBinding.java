/*
 * Binds the activity_print_setting layout to 24 typed child views under a LinearLayout root. They
 * include 15 SettingJumpItem rows, 2 RelativeLayouts, a KpSlidingTabLayout, a NestedScrollView, a
 * SwitchCompat, an ImageView, a nested LinearLayout and two TextViews. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass it to bind. bind can also wrap a
 * view that was inflated elsewhere. bind looks up each child in alphabetical order of its id,
 * stops at the first absent one with a NullPointerException naming it, and only after all 24
 * succeed casts the root and calls the private constructor. An instance therefore either holds
 * every view or is never created, and instances share no state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_print_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityPrintSettingBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout only after every child
   * lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemotePrintHint;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  /**
   * A LinearLayout inside the tree, separate from rootView; it is found by id like the other
   * children.
   */
  @NonNull
  public final LinearLayout llRemotePrint;

  @NonNull
  public final SettingJumpItem rlCustomerFinanceTemplate;

  @NonNull
  public final SettingJumpItem rlDeliveryTemplate;

  /**
   * Typed as RelativeLayout although its neighbours with the rl prefix are SettingJumpItem, so
   * code that handles the rows as one kind must treat this one apart.
   */
  @NonNull
  public final RelativeLayout rlFeiETemplate;

  @NonNull
  public final SettingJumpItem rlMaterialOrderTemplate;

  @NonNull
  public final SettingJumpItem rlOrderTemplate;

  @NonNull
  public final SettingJumpItem rlPaperSize;

  @NonNull
  public final SettingJumpItem rlPickOrderTemplate;

  @NonNull
  public final SettingJumpItem rlPrintMode;

  @NonNull
  public final SettingJumpItem rlPrinter;

  /**
   * Also a plain RelativeLayout, not a SettingJumpItem, despite the shared rl prefix.
   */
  @NonNull
  public final RelativeLayout rlProSetting;

  @NonNull
  public final SettingJumpItem rlQrCode;

  @NonNull
  public final SettingJumpItem rlRepairOrderTemplate;

  @NonNull
  public final SettingJumpItem rlServicePrinter;

  @NonNull
  public final SettingJumpItem rlStockOrderTemplate;

  @NonNull
  public final SettingJumpItem rlSupplierFinanceTemplate;

  @NonNull
  public final SettingJumpItem rlTransferOrderTemplate;

  @NonNull
  public final SettingJumpItem rlWorkOrderTemplate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat tbRemotePrint;

  @NonNull
  public final TextView tvOrderTips;

  @NonNull
  public final TextView tvOtherOrderTemplateSetting;

  /**
   * Private, so the only caller is bind, which passes 24 children already checked for null; adding
   * a view means changing this parameter list, the assignments, the lookups and the call in bind
   * together.
   */
  private ActivityPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemotePrintHint, @NonNull KpSlidingTabLayout kpSlidingTabLayout,
      @NonNull LinearLayout llRemotePrint, @NonNull SettingJumpItem rlCustomerFinanceTemplate,
      @NonNull SettingJumpItem rlDeliveryTemplate, @NonNull RelativeLayout rlFeiETemplate,
      @NonNull SettingJumpItem rlMaterialOrderTemplate, @NonNull SettingJumpItem rlOrderTemplate,
      @NonNull SettingJumpItem rlPaperSize, @NonNull SettingJumpItem rlPickOrderTemplate,
      @NonNull SettingJumpItem rlPrintMode, @NonNull SettingJumpItem rlPrinter,
      @NonNull RelativeLayout rlProSetting, @NonNull SettingJumpItem rlQrCode,
      @NonNull SettingJumpItem rlRepairOrderTemplate, @NonNull SettingJumpItem rlServicePrinter,
      @NonNull SettingJumpItem rlStockOrderTemplate,
      @NonNull SettingJumpItem rlSupplierFinanceTemplate,
      @NonNull SettingJumpItem rlTransferOrderTemplate,
      @NonNull SettingJumpItem rlWorkOrderTemplate, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat tbRemotePrint, @NonNull TextView tvOrderTips,
      @NonNull TextView tvOtherOrderTemplateSetting) {
    this.rootView = rootView;
    this.ivRemotePrintHint = ivRemotePrintHint;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llRemotePrint = llRemotePrint;
    this.rlCustomerFinanceTemplate = rlCustomerFinanceTemplate;
    this.rlDeliveryTemplate = rlDeliveryTemplate;
    this.rlFeiETemplate = rlFeiETemplate;
    this.rlMaterialOrderTemplate = rlMaterialOrderTemplate;
    this.rlOrderTemplate = rlOrderTemplate;
    this.rlPaperSize = rlPaperSize;
    this.rlPickOrderTemplate = rlPickOrderTemplate;
    this.rlPrintMode = rlPrintMode;
    this.rlPrinter = rlPrinter;
    this.rlProSetting = rlProSetting;
    this.rlQrCode = rlQrCode;
    this.rlRepairOrderTemplate = rlRepairOrderTemplate;
    this.rlServicePrinter = rlServicePrinter;
    this.rlStockOrderTemplate = rlStockOrderTemplate;
    this.rlSupplierFinanceTemplate = rlSupplierFinanceTemplate;
    this.rlTransferOrderTemplate = rlTransferOrderTemplate;
    this.rlWorkOrderTemplate = rlWorkOrderTemplate;
    this.scrollView = scrollView;
    this.tbRemotePrint = tbRemotePrint;
    this.tvOrderTips = tvOrderTips;
    this.tvOtherOrderTemplateSetting = tvOtherOrderTemplateSetting;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's own root; asking the inflater to
    // attach would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Every check below breaks out of this block on null, and the block ends with a return, so the
    // code after it runs only after a failed lookup.
    missingId: {
      id = R.id.iv_remote_print_hint;
      ImageView ivRemotePrintHint = ViewBindings.findChildViewById(rootView, id);
      if (ivRemotePrintHint == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is cast to the declared type, so a view of a
      // different class under an id throws ClassCastException at that line rather than breaking
      // out with a named id.
      id = R.id.kp_sliding_tab_layout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_remote_print;
      LinearLayout llRemotePrint = ViewBindings.findChildViewById(rootView, id);
      if (llRemotePrint == null) {
        break missingId;
      }

      // The SettingJumpItem lookups rely on that cast too: if the layout declared
      // rl_customer_finance_template as a plain RelativeLayout, this line would throw
      // ClassCastException.
      id = R.id.rl_customer_finance_template;
      SettingJumpItem rlCustomerFinanceTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerFinanceTemplate == null) {
        break missingId;
      }

      id = R.id.rl_delivery_template;
      SettingJumpItem rlDeliveryTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryTemplate == null) {
        break missingId;
      }

      id = R.id.rl_fei_e_template;
      RelativeLayout rlFeiETemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlFeiETemplate == null) {
        break missingId;
      }

      id = R.id.rl_material_order_template;
      SettingJumpItem rlMaterialOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlMaterialOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_order_template;
      SettingJumpItem rlOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_paper_size;
      SettingJumpItem rlPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperSize == null) {
        break missingId;
      }

      id = R.id.rl_pick_order_template;
      SettingJumpItem rlPickOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlPickOrderTemplate == null) {
        break missingId;
      }

      // The checks run in alphabetical order of id, and the first absent id wins. If both
      // rl_printer and tv_order_tips are missing, the loop breaks here at rl_print_mode only if
      // that is absent too; otherwise it breaks at rl_printer, and tv_order_tips is never looked
      // up.
      id = R.id.rl_print_mode;
      SettingJumpItem rlPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (rlPrintMode == null) {
        break missingId;
      }

      id = R.id.rl_printer;
      SettingJumpItem rlPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinter == null) {
        break missingId;
      }

      id = R.id.rl_pro_setting;
      RelativeLayout rlProSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlProSetting == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      SettingJumpItem rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_repair_order_template;
      SettingJumpItem rlRepairOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlRepairOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_service_printer;
      SettingJumpItem rlServicePrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePrinter == null) {
        break missingId;
      }

      id = R.id.rl_stock_order_template;
      SettingJumpItem rlStockOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlStockOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_supplier_finance_template;
      SettingJumpItem rlSupplierFinanceTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlSupplierFinanceTemplate == null) {
        break missingId;
      }

      id = R.id.rl_transfer_order_template;
      SettingJumpItem rlTransferOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlTransferOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_work_order_template;
      SettingJumpItem rlWorkOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkOrderTemplate == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, so searches for the other ids are
      // not limited to its content.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Despite the tb prefix, the field is a SwitchCompat, and that is the type the result is
      // cast to.
      id = R.id.tb_remote_print;
      SwitchCompat tbRemotePrint = ViewBindings.findChildViewById(rootView, id);
      if (tbRemotePrint == null) {
        break missingId;
      }

      id = R.id.tv_order_tips;
      TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_other_order_template_setting;
      TextView tvOtherOrderTemplateSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOrderTemplateSetting == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // arguments share the SettingJumpItem type, so a swap would still compile and would silently
      // bind the wrong rows.
      return new ActivityPrintSettingBinding((LinearLayout) rootView, ivRemotePrintHint,
          kpSlidingTabLayout, llRemotePrint, rlCustomerFinanceTemplate, rlDeliveryTemplate,
          rlFeiETemplate, rlMaterialOrderTemplate, rlOrderTemplate, rlPaperSize,
          rlPickOrderTemplate, rlPrintMode, rlPrinter, rlProSetting, rlQrCode,
          rlRepairOrderTemplate, rlServicePrinter, rlStockOrderTemplate, rlSupplierFinanceTemplate,
          rlTransferOrderTemplate, rlWorkOrderTemplate, scrollView, tbRemotePrint, tvOrderTips,
          tvOtherOrderTemplateSetting);
    }
    // getResourceName turns the id left by the failing check into a full name. For example, if
    // only tv_other_order_template_setting is missing, id holds
    // R.id.tv_other_order_template_setting, and the message ends in
    // <package>:id/tv_other_order_template_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
