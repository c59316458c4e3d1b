/*
 * Binds the activity_work_order_manage layout to typed fields so callers can reach its views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds every required view by id once and passes them all to the private constructor.
 * The resulting object only holds references: it keeps no other state and sets no listeners, so
 * reading or changing the widgets is left to the caller. If the layout lacks any of the ids, or
 * the root is not a LinearLayout, bind throws instead of returning a partly filled binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind.
 */
public final class ActivityWorkOrderManageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed as LinearLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and set once in the constructor from a lookup that bind
   * has already checked for null. Callers can therefore use these fields without null checks for
   * the life of the binding.
   */
  @NonNull
  public final ImageView ivWorkOrderPriceType;

  @NonNull
  public final RelativeLayout rlAuxiliaryUnit;

  @NonNull
  public final RelativeLayout rlCompletedWithoutStock;

  @NonNull
  public final RelativeLayout rlMultiSku;

  @NonNull
  public final RelativeLayout rlProductRefresh;

  @NonNull
  public final RelativeLayout rlRoughAmount;

  @NonNull
  public final RelativeLayout rlSampleOrder;

  @NonNull
  public final RelativeLayout rlShowLastOrder;

  @NonNull
  public final RelativeLayout rlShowProductName;

  @NonNull
  public final RelativeLayout rlShowProductPrice;

  @NonNull
  public final RelativeLayout rlUseLastPrice;

  @NonNull
  public final RelativeLayout rlUseSupplierEmployee;

  @NonNull
  public final RelativeLayout rlUseTaskMerge;

  @NonNull
  public final RelativeLayout rlWorkOrderPriceType;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A field's type must match the class of the view in the layout. findChildViewById is generic,
   * so a mismatch shows up as a ClassCastException inside bind, not when the field is read.
   */
  @NonNull
  public final SettingJumpItem sjiCommonProcessRemark;

  @NonNull
  public final SettingJumpItem sjiCommonRemark;

  @NonNull
  public final SettingJumpItem sjiCommonSupplierRemark;

  @NonNull
  public final SettingJumpItem sjiDeliveryWarnDays;

  @NonNull
  public final SettingJumpItem sjiProcessManager;

  @NonNull
  public final SettingJumpItem sjiProcessRoute;

  /**
   * The switches are exposed only as widgets. This class sets no checked state and no listener, so
   * both are up to the code that holds the binding.
   */
  @NonNull
  public final SwitchCompat switchAuxiliaryUnit;

  @NonNull
  public final SwitchCompat switchCompletedWithoutStock;

  @NonNull
  public final SwitchCompat switchMultiSku;

  @NonNull
  public final SwitchCompat switchProductRefresh;

  @NonNull
  public final SwitchCompat switchRoughAmount;

  @NonNull
  public final SwitchCompat switchSampleOrder;

  @NonNull
  public final SwitchCompat switchShowLastOrder;

  @NonNull
  public final SwitchCompat switchShowProductName;

  @NonNull
  public final SwitchCompat switchShowProductPrice;

  @NonNull
  public final SwitchCompat switchUseLastPrice;

  @NonNull
  public final SwitchCompat switchUseSupplierEmployee;

  @NonNull
  public final SwitchCompat switchUseTaskMerge;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAuxiliaryUnit;

  @NonNull
  public final TextView tvShowProductPrice;

  @NonNull
  public final TextView tvWorkOrderPriceType;

  /**
   * Private so that a binding can only come from bind, which ensures every argument was found. The
   * parameter order must match the call at the end of bind exactly: many neighbouring parameters
   * share a type, so a swap would still compile.
   */
  private ActivityWorkOrderManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWorkOrderPriceType, @NonNull RelativeLayout rlAuxiliaryUnit,
      @NonNull RelativeLayout rlCompletedWithoutStock, @NonNull RelativeLayout rlMultiSku,
      @NonNull RelativeLayout rlProductRefresh, @NonNull RelativeLayout rlRoughAmount,
      @NonNull RelativeLayout rlSampleOrder, @NonNull RelativeLayout rlShowLastOrder,
      @NonNull RelativeLayout rlShowProductName, @NonNull RelativeLayout rlShowProductPrice,
      @NonNull RelativeLayout rlUseLastPrice, @NonNull RelativeLayout rlUseSupplierEmployee,
      @NonNull RelativeLayout rlUseTaskMerge, @NonNull RelativeLayout rlWorkOrderPriceType,
      @NonNull ScrollView scrollView, @NonNull SettingJumpItem sjiCommonProcessRemark,
      @NonNull SettingJumpItem sjiCommonRemark, @NonNull SettingJumpItem sjiCommonSupplierRemark,
      @NonNull SettingJumpItem sjiDeliveryWarnDays, @NonNull SettingJumpItem sjiProcessManager,
      @NonNull SettingJumpItem sjiProcessRoute, @NonNull SwitchCompat switchAuxiliaryUnit,
      @NonNull SwitchCompat switchCompletedWithoutStock, @NonNull SwitchCompat switchMultiSku,
      @NonNull SwitchCompat switchProductRefresh, @NonNull SwitchCompat switchRoughAmount,
      @NonNull SwitchCompat switchSampleOrder, @NonNull SwitchCompat switchShowLastOrder,
      @NonNull SwitchCompat switchShowProductName, @NonNull SwitchCompat switchShowProductPrice,
      @NonNull SwitchCompat switchUseLastPrice, @NonNull SwitchCompat switchUseSupplierEmployee,
      @NonNull SwitchCompat switchUseTaskMerge, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAuxiliaryUnit, @NonNull TextView tvShowProductPrice,
      @NonNull TextView tvWorkOrderPriceType) {
    // Plain reference copies, so the fields point at the same view instances that live in the
    // inflated tree, and changes made through them show on screen.
    this.rootView = rootView;
    this.ivWorkOrderPriceType = ivWorkOrderPriceType;
    this.rlAuxiliaryUnit = rlAuxiliaryUnit;
    this.rlCompletedWithoutStock = rlCompletedWithoutStock;
    this.rlMultiSku = rlMultiSku;
    this.rlProductRefresh = rlProductRefresh;
    this.rlRoughAmount = rlRoughAmount;
    this.rlSampleOrder = rlSampleOrder;
    this.rlShowLastOrder = rlShowLastOrder;
    this.rlShowProductName = rlShowProductName;
    this.rlShowProductPrice = rlShowProductPrice;
    this.rlUseLastPrice = rlUseLastPrice;
    this.rlUseSupplierEmployee = rlUseSupplierEmployee;
    this.rlUseTaskMerge = rlUseTaskMerge;
    this.rlWorkOrderPriceType = rlWorkOrderPriceType;
    this.scrollView = scrollView;
    this.sjiCommonProcessRemark = sjiCommonProcessRemark;
    this.sjiCommonRemark = sjiCommonRemark;
    this.sjiCommonSupplierRemark = sjiCommonSupplierRemark;
    this.sjiDeliveryWarnDays = sjiDeliveryWarnDays;
    this.sjiProcessManager = sjiProcessManager;
    this.sjiProcessRoute = sjiProcessRoute;
    this.switchAuxiliaryUnit = switchAuxiliaryUnit;
    this.switchCompletedWithoutStock = switchCompletedWithoutStock;
    this.switchMultiSku = switchMultiSku;
    this.switchProductRefresh = switchProductRefresh;
    this.switchRoughAmount = switchRoughAmount;
    this.switchSampleOrder = switchSampleOrder;
    this.switchShowLastOrder = switchShowLastOrder;
    this.switchShowProductName = switchShowProductName;
    this.switchShowProductPrice = switchShowProductPrice;
    this.switchUseLastPrice = switchUseLastPrice;
    this.switchUseSupplierEmployee = switchUseSupplierEmployee;
    this.switchUseTaskMerge = switchUseTaskMerge;
    this.topBar = topBar;
    this.tvAuxiliaryUnit = tvAuxiliaryUnit;
    this.tvShowProductPrice = tvShowProductPrice;
    this.tvWorkOrderPriceType = tvWorkOrderPriceType;
  }

  /**
   * Returns the LinearLayout passed to bind, the top of the tree whose descendants the other
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root comes back
    // detached and without layout params generated from a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityWorkOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while still returning the root itself. With attachToRoot true it would return
    // parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_work_order_manage, parent, false);
    // Attaching here, after inflation, has the same effect as letting the inflater attach, yet
    // keeps root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // All views are looked up from the new root, so a layout that lacks an expected id fails here
    // rather than at first use.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as one from the inflate overloads. rootView must itself
   * be a LinearLayout and must contain every id below. The lookups search its descendants, so the
   * root's own id is never checked.
   */
  @NonNull
  public static ActivityWorkOrderManageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labeled block serves as a single exit for failure. Each lookup sets id first, and the
    // first null result breaks out with id still naming that view, skipping all later lookups. A
    // binding is returned only when control reaches the return inside the block.
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first in this order
      // is reported. For example, if rl_multi_sku is absent, the first three lookups succeed, the
      // fourth returns null, and the exception names rl_multi_sku.
      id = R.id.iv_work_order_price_type;
      // The generic result is cast to the declared type on assignment. A view that has this id but
      // another class throws ClassCastException here instead of reaching the null check.
      ImageView ivWorkOrderPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkOrderPriceType == null) {
        break missingId;
      }

      id = R.id.rl_auxiliary_unit;
      RelativeLayout rlAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.rl_completed_without_stock;
      RelativeLayout rlCompletedWithoutStock = ViewBindings.findChildViewById(rootView, id);
      if (rlCompletedWithoutStock == null) {
        break missingId;
      }

      id = R.id.rl_multi_sku;
      RelativeLayout rlMultiSku = ViewBindings.findChildViewById(rootView, id);
      if (rlMultiSku == null) {
        break missingId;
      }

      id = R.id.rl_product_refresh;
      RelativeLayout rlProductRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlProductRefresh == null) {
        break missingId;
      }

      id = R.id.rl_rough_amount;
      RelativeLayout rlRoughAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlRoughAmount == null) {
        break missingId;
      }

      id = R.id.rl_sample_order;
      RelativeLayout rlSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlSampleOrder == null) {
        break missingId;
      }

      id = R.id.rl_show_last_order;
      RelativeLayout rlShowLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlShowLastOrder == null) {
        break missingId;
      }

      id = R.id.rl_show_product_name;
      RelativeLayout rlShowProductName = ViewBindings.findChildViewById(rootView, id);
      if (rlShowProductName == null) {
        break missingId;
      }

      id = R.id.rl_show_product_price;
      RelativeLayout rlShowProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlShowProductPrice == null) {
        break missingId;
      }

      id = R.id.rl_use_last_price;
      RelativeLayout rlUseLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlUseLastPrice == null) {
        break missingId;
      }

      id = R.id.rl_use_supplier_employee;
      RelativeLayout rlUseSupplierEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rlUseSupplierEmployee == null) {
        break missingId;
      }

      id = R.id.rl_use_task_merge;
      RelativeLayout rlUseTaskMerge = ViewBindings.findChildViewById(rootView, id);
      if (rlUseTaskMerge == null) {
        break missingId;
      }

      id = R.id.rl_work_order_price_type;
      RelativeLayout rlWorkOrderPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkOrderPriceType == null) {
        break missingId;
      }

      // Found like the rest by searching the subtree under rootView, so the scroll view need not
      // be a direct child of the root.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sji_common_process_remark;
      SettingJumpItem sjiCommonProcessRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjiCommonProcessRemark == null) {
        break missingId;
      }

      id = R.id.sji_common_remark;
      SettingJumpItem sjiCommonRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjiCommonRemark == null) {
        break missingId;
      }

      id = R.id.sji_common_supplier_remark;
      SettingJumpItem sjiCommonSupplierRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjiCommonSupplierRemark == null) {
        break missingId;
      }

      id = R.id.sji_delivery_warn_days;
      SettingJumpItem sjiDeliveryWarnDays = ViewBindings.findChildViewById(rootView, id);
      if (sjiDeliveryWarnDays == null) {
        break missingId;
      }

      id = R.id.sji_process_manager;
      SettingJumpItem sjiProcessManager = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcessManager == null) {
        break missingId;
      }

      id = R.id.sji_process_route;
      SettingJumpItem sjiProcessRoute = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcessRoute == null) {
        break missingId;
      }

      id = R.id.switch_auxiliary_unit;
      SwitchCompat switchAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (switchAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.switch_completed_without_stock;
      SwitchCompat switchCompletedWithoutStock = ViewBindings.findChildViewById(rootView, id);
      if (switchCompletedWithoutStock == null) {
        break missingId;
      }

      id = R.id.switch_multi_sku;
      SwitchCompat switchMultiSku = ViewBindings.findChildViewById(rootView, id);
      if (switchMultiSku == null) {
        break missingId;
      }

      id = R.id.switch_product_refresh;
      SwitchCompat switchProductRefresh = ViewBindings.findChildViewById(rootView, id);
      if (switchProductRefresh == null) {
        break missingId;
      }

      id = R.id.switch_rough_amount;
      SwitchCompat switchRoughAmount = ViewBindings.findChildViewById(rootView, id);
      if (switchRoughAmount == null) {
        break missingId;
      }

      id = R.id.switch_sample_order;
      SwitchCompat switchSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchSampleOrder == null) {
        break missingId;
      }

      id = R.id.switch_show_last_order;
      SwitchCompat switchShowLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchShowLastOrder == null) {
        break missingId;
      }

      id = R.id.switch_show_product_name;
      SwitchCompat switchShowProductName = ViewBindings.findChildViewById(rootView, id);
      if (switchShowProductName == null) {
        break missingId;
      }

      id = R.id.switch_show_product_price;
      SwitchCompat switchShowProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchShowProductPrice == null) {
        break missingId;
      }

      id = R.id.switch_use_last_price;
      SwitchCompat switchUseLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchUseLastPrice == null) {
        break missingId;
      }

      id = R.id.switch_use_supplier_employee;
      SwitchCompat switchUseSupplierEmployee = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSupplierEmployee == null) {
        break missingId;
      }

      id = R.id.switch_use_task_merge;
      SwitchCompat switchUseTaskMerge = ViewBindings.findChildViewById(rootView, id);
      if (switchUseTaskMerge == null) {
        break missingId;
      }

      // The action bar is required like every other view. No field in this binding is optional, so
      // a layout without any one of these ids cannot be bound by this class.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_unit;
      TextView tvAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.tv_show_product_price;
      TextView tvShowProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProductPrice == null) {
        break missingId;
      }

      // Last required view; passing this check means every local declared above is non-null.
      id = R.id.tv_work_order_price_type;
      TextView tvWorkOrderPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderPriceType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a root of
      // another type throws ClassCastException rather than the missing-view exception. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityWorkOrderManageBinding((LinearLayout) rootView, ivWorkOrderPriceType,
          rlAuxiliaryUnit, rlCompletedWithoutStock, rlMultiSku, rlProductRefresh, rlRoughAmount,
          rlSampleOrder, rlShowLastOrder, rlShowProductName, rlShowProductPrice, rlUseLastPrice,
          rlUseSupplierEmployee, rlUseTaskMerge, rlWorkOrderPriceType, scrollView,
          sjiCommonProcessRemark, sjiCommonRemark, sjiCommonSupplierRemark, sjiDeliveryWarnDays,
          sjiProcessManager, sjiProcessRoute, switchAuxiliaryUnit, switchCompletedWithoutStock,
          switchMultiSku, switchProductRefresh, switchRoughAmount, switchSampleOrder,
          switchShowLastOrder, switchShowProductName, switchShowProductPrice, switchUseLastPrice,
          switchUseSupplierEmployee, switchUseTaskMerge, topBar, tvAuxiliaryUnit,
          tvShowProductPrice, tvWorkOrderPriceType);
    }
    // Reached only through a break, with id holding the view that was not found. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException and not caught here, so the failure reaches whoever called
    // bind or inflate, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
