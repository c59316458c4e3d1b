/*
 * Wraps the view tree of the activity_sale_settings layout in one object that holds typed
 * references to forty of its descendants. The inflate overloads build the tree with a
 * LayoutInflater and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks each view up by its R.id in a fixed order and throws at the first one it
 * cannot find. Otherwise it hands every reference, plus the root cast to LinearLayout, to the
 * private constructor. All fields are final and are set only there, so an instance never changes
 * after it is built.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_sale_settings; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySaleSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to LinearLayout; it is private, so it is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor from the matching
   * lookup in bind. It is never null in a built instance, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final CheckBox cbGeneratePaymentCode;

  @NonNull
  public final CheckBox cbScanCustomerPaymentCode;

  @NonNull
  public final ImageView ivDefaultQty;

  /**
   * Found by its own id, separately from the tbChangeUnitHoldDiscount switch further down; if
   * either one is absent from the layout, bind throws.
   */
  @NonNull
  public final LinearLayout llChangeUnitHoldDiscount;

  @NonNull
  public final LinearLayout llDefaultQty;

  @NonNull
  public final LinearLayout llEqReceivable;

  @NonNull
  public final LinearLayout llGeneratePaymentCode;

  @NonNull
  public final LinearLayout llLastPriceOverCost;

  @NonNull
  public final LinearLayout llLastPriceUnit;

  @NonNull
  public final LinearLayout llLimitedPrice;

  @NonNull
  public final LinearLayout llOpenScanCodePayment;

  @NonNull
  public final LinearLayout llPrecedenceLastPrice;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final LinearLayout llScanCustomerPaymentCode;

  @NonNull
  public final LinearLayout llShowLastPrice;

  @NonNull
  public final RelativeLayout rlPriceScale;

  @NonNull
  public final SwitchCompat scDefaultOrderHandler;

  @NonNull
  public final SwitchCompat scMultiPriceAutoWrite;

  @NonNull
  public final SwitchCompat scNumberReverse;

  @NonNull
  public final SwitchCompat scRepeatDraftOrderRemind;

  @NonNull
  public final SwitchCompat scSelectProductInPageSearch;

  @NonNull
  public final SwitchCompat scStockWarning;

  /**
   * Found by id among the root's descendants like the other views, so it is a NestedScrollView
   * inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * SettingJumpItem comes from this app's widget package; the layout view with this id must be of
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SettingJumpItem sjScanType;

  @NonNull
  public final SettingJumpItem sjiMultiPrice;

  @NonNull
  public final SettingJumpItem sjiReceiveMoneyWay;

  @NonNull
  public final SettingJumpItem sjiSpecPlaceOrder;

  @NonNull
  public final SettingJumpItem sjiUserDefinedPrice;

  /**
   * Declared as SwitchCompat like the sc fields; the tb and sc groups are looked up, typed and
   * checked the same way in bind.
   */
  @NonNull
  public final SwitchCompat tbAutoUseCustomerBalance;

  @NonNull
  public final SwitchCompat tbChangeUnitHoldDiscount;

  @NonNull
  public final SwitchCompat tbEqReceivable;

  @NonNull
  public final SwitchCompat tbLastPrice;

  @NonNull
  public final SwitchCompat tbLastPriceOverCost;

  @NonNull
  public final SwitchCompat tbLastPriceUnit;

  @NonNull
  public final SwitchCompat tbLimitedPrice;

  @NonNull
  public final SwitchCompat tbOpenScanCodePayment;

  @NonNull
  public final SwitchCompat tbShowLastPrice;

  @NonNull
  public final TextView tvDefaultQty;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReceive;

  /**
   * Private, so bind is the only way to build an instance, which enforces the rule that every view
   * is present. With twelve LinearLayout and fifteen SwitchCompat parameters, swapping two
   * arguments of the same type in the call from bind still compiles, so that call must keep
   * exactly this order.
   */
  private ActivitySaleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGeneratePaymentCode, @NonNull CheckBox cbScanCustomerPaymentCode,
      @NonNull ImageView ivDefaultQty, @NonNull LinearLayout llChangeUnitHoldDiscount,
      @NonNull LinearLayout llDefaultQty, @NonNull LinearLayout llEqReceivable,
      @NonNull LinearLayout llGeneratePaymentCode, @NonNull LinearLayout llLastPriceOverCost,
      @NonNull LinearLayout llLastPriceUnit, @NonNull LinearLayout llLimitedPrice,
      @NonNull LinearLayout llOpenScanCodePayment, @NonNull LinearLayout llPrecedenceLastPrice,
      @NonNull LinearLayout llReceive, @NonNull LinearLayout llScanCustomerPaymentCode,
      @NonNull LinearLayout llShowLastPrice, @NonNull RelativeLayout rlPriceScale,
      @NonNull SwitchCompat scDefaultOrderHandler, @NonNull SwitchCompat scMultiPriceAutoWrite,
      @NonNull SwitchCompat scNumberReverse, @NonNull SwitchCompat scRepeatDraftOrderRemind,
      @NonNull SwitchCompat scSelectProductInPageSearch, @NonNull SwitchCompat scStockWarning,
      @NonNull NestedScrollView scrollView, @NonNull SettingJumpItem sjScanType,
      @NonNull SettingJumpItem sjiMultiPrice, @NonNull SettingJumpItem sjiReceiveMoneyWay,
      @NonNull SettingJumpItem sjiSpecPlaceOrder, @NonNull SettingJumpItem sjiUserDefinedPrice,
      @NonNull SwitchCompat tbAutoUseCustomerBalance,
      @NonNull SwitchCompat tbChangeUnitHoldDiscount, @NonNull SwitchCompat tbEqReceivable,
      @NonNull SwitchCompat tbLastPrice, @NonNull SwitchCompat tbLastPriceOverCost,
      @NonNull SwitchCompat tbLastPriceUnit, @NonNull SwitchCompat tbLimitedPrice,
      @NonNull SwitchCompat tbOpenScanCodePayment, @NonNull SwitchCompat tbShowLastPrice,
      @NonNull TextView tvDefaultQty, @NonNull TextView tvOther, @NonNull TextView tvReceive) {
    // Plain reference assignments; the views stay part of the hierarchy under rootView, and the
    // binding only points at them.
    this.rootView = rootView;
    this.cbGeneratePaymentCode = cbGeneratePaymentCode;
    this.cbScanCustomerPaymentCode = cbScanCustomerPaymentCode;
    this.ivDefaultQty = ivDefaultQty;
    this.llChangeUnitHoldDiscount = llChangeUnitHoldDiscount;
    this.llDefaultQty = llDefaultQty;
    this.llEqReceivable = llEqReceivable;
    this.llGeneratePaymentCode = llGeneratePaymentCode;
    this.llLastPriceOverCost = llLastPriceOverCost;
    this.llLastPriceUnit = llLastPriceUnit;
    this.llLimitedPrice = llLimitedPrice;
    this.llOpenScanCodePayment = llOpenScanCodePayment;
    this.llPrecedenceLastPrice = llPrecedenceLastPrice;
    this.llReceive = llReceive;
    this.llScanCustomerPaymentCode = llScanCustomerPaymentCode;
    this.llShowLastPrice = llShowLastPrice;
    this.rlPriceScale = rlPriceScale;
    this.scDefaultOrderHandler = scDefaultOrderHandler;
    this.scMultiPriceAutoWrite = scMultiPriceAutoWrite;
    this.scNumberReverse = scNumberReverse;
    this.scRepeatDraftOrderRemind = scRepeatDraftOrderRemind;
    this.scSelectProductInPageSearch = scSelectProductInPageSearch;
    this.scStockWarning = scStockWarning;
    this.scrollView = scrollView;
    this.sjScanType = sjScanType;
    this.sjiMultiPrice = sjiMultiPrice;
    this.sjiReceiveMoneyWay = sjiReceiveMoneyWay;
    this.sjiSpecPlaceOrder = sjiSpecPlaceOrder;
    this.sjiUserDefinedPrice = sjiUserDefinedPrice;
    this.tbAutoUseCustomerBalance = tbAutoUseCustomerBalance;
    this.tbChangeUnitHoldDiscount = tbChangeUnitHoldDiscount;
    this.tbEqReceivable = tbEqReceivable;
    this.tbLastPrice = tbLastPrice;
    this.tbLastPriceOverCost = tbLastPriceOverCost;
    this.tbLastPriceUnit = tbLastPriceUnit;
    this.tbLimitedPrice = tbLimitedPrice;
    this.tbOpenScanCodePayment = tbOpenScanCodePayment;
    this.tbShowLastPrice = tbShowLastPrice;
    this.tvDefaultQty = tvDefaultQty;
    this.tvOther = tvOther;
    this.tvReceive = tvReceive;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from. The caller must attach the returned root itself, for example through setContentView.
   */
  @NonNull
  public static ActivitySaleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at the
   * addView call.
   */
  @NonNull
  public static ActivitySaleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_sale_settings, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same hierarchy as attachToRoot true, while root keeps
      // pointing at the inflated view that bind expects.
      parent.addView(root);
    }
    // A missing view surfaces here as an exception, and root may already have been added to parent
    // by then.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree was inflated from this layout. ViewBindings.findChildViewById
   * searches the children of rootView, so each id must belong to a descendant rather than to
   * rootView itself.
   */
  @NonNull
  public static ActivitySaleSettingsBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each lookup breaks out of this labeled block on null, jumping past the return to the error
    // code below; the block ends normally only by returning.
    missingId: {
      // Ids are checked in alphabetical order, matching the field order. For example, if both
      // ll_receive and tv_other are absent, bind stops at ll_receive and the message names only
      // that id.
      id = R.id.cb_generate_payment_code;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A view
      // with this id but of another class throws ClassCastException here instead of the
      // missing-view error, and the same holds for every lookup below.
      CheckBox cbGeneratePaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (cbGeneratePaymentCode == null) {
        break missingId;
      }

      id = R.id.cb_scan_customer_payment_code;
      CheckBox cbScanCustomerPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (cbScanCustomerPaymentCode == null) {
        break missingId;
      }

      id = R.id.iv_default_qty;
      ImageView ivDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultQty == null) {
        break missingId;
      }

      id = R.id.ll_change_unit_hold_discount;
      LinearLayout llChangeUnitHoldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUnitHoldDiscount == null) {
        break missingId;
      }

      id = R.id.ll_default_qty;
      LinearLayout llDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultQty == null) {
        break missingId;
      }

      id = R.id.ll_eq_receivable;
      LinearLayout llEqReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llEqReceivable == null) {
        break missingId;
      }

      id = R.id.ll_generate_payment_code;
      LinearLayout llGeneratePaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (llGeneratePaymentCode == null) {
        break missingId;
      }

      id = R.id.ll_last_price_over_cost;
      LinearLayout llLastPriceOverCost = ViewBindings.findChildViewById(rootView, id);
      if (llLastPriceOverCost == null) {
        break missingId;
      }

      id = R.id.ll_last_price_unit;
      LinearLayout llLastPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llLastPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_limited_price;
      LinearLayout llLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedPrice == null) {
        break missingId;
      }

      id = R.id.ll_open_scan_code_payment;
      LinearLayout llOpenScanCodePayment = ViewBindings.findChildViewById(rootView, id);
      if (llOpenScanCodePayment == null) {
        break missingId;
      }

      id = R.id.ll_precedence_last_price;
      LinearLayout llPrecedenceLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrecedenceLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayout llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.ll_scan_customer_payment_code;
      LinearLayout llScanCustomerPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCustomerPaymentCode == null) {
        break missingId;
      }

      id = R.id.ll_show_last_price;
      LinearLayout llShowLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llShowLastPrice == null) {
        break missingId;
      }

      // The only RelativeLayout lookup; changing this view's class in the layout to a
      // non-RelativeLayout breaks bind at this line with a ClassCastException.
      id = R.id.rl_price_scale;
      RelativeLayout rlPriceScale = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceScale == null) {
        break missingId;
      }

      id = R.id.sc_default_order_handler;
      SwitchCompat scDefaultOrderHandler = ViewBindings.findChildViewById(rootView, id);
      if (scDefaultOrderHandler == null) {
        break missingId;
      }

      id = R.id.sc_multi_price_auto_write;
      SwitchCompat scMultiPriceAutoWrite = ViewBindings.findChildViewById(rootView, id);
      if (scMultiPriceAutoWrite == null) {
        break missingId;
      }

      id = R.id.sc_number_reverse;
      SwitchCompat scNumberReverse = ViewBindings.findChildViewById(rootView, id);
      if (scNumberReverse == null) {
        break missingId;
      }

      id = R.id.sc_repeat_draft_order_remind;
      SwitchCompat scRepeatDraftOrderRemind = ViewBindings.findChildViewById(rootView, id);
      if (scRepeatDraftOrderRemind == null) {
        break missingId;
      }

      id = R.id.sc_select_product_in_page_search;
      SwitchCompat scSelectProductInPageSearch = ViewBindings.findChildViewById(rootView, id);
      if (scSelectProductInPageSearch == null) {
        break missingId;
      }

      id = R.id.sc_stock_warning;
      SwitchCompat scStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (scStockWarning == null) {
        break missingId;
      }

      // scroll_view sorts after every sc_ id because underscore comes before r in character order,
      // which is why this lookup sits between the sc and sj groups.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sj_scan_type;
      SettingJumpItem sjScanType = ViewBindings.findChildViewById(rootView, id);
      if (sjScanType == null) {
        break missingId;
      }

      // sj_scan_type was checked before this one for the same reason: underscore sorts before i,
      // so sj_ precedes every sji_ id.
      id = R.id.sji_multi_price;
      SettingJumpItem sjiMultiPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiMultiPrice == null) {
        break missingId;
      }

      id = R.id.sji_receive_money_way;
      SettingJumpItem sjiReceiveMoneyWay = ViewBindings.findChildViewById(rootView, id);
      if (sjiReceiveMoneyWay == null) {
        break missingId;
      }

      id = R.id.sji_spec_place_order;
      SettingJumpItem sjiSpecPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecPlaceOrder == null) {
        break missingId;
      }

      id = R.id.sji_user_defined_price;
      SettingJumpItem sjiUserDefinedPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiUserDefinedPrice == null) {
        break missingId;
      }

      // The nine tb switches follow; each needs its own null check, because without one a missing
      // switch would reach the constructor as null for a @NonNull field.
      id = R.id.tb_auto_use_customer_balance;
      SwitchCompat tbAutoUseCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tbAutoUseCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tb_change_unit_hold_discount;
      SwitchCompat tbChangeUnitHoldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tbChangeUnitHoldDiscount == null) {
        break missingId;
      }

      id = R.id.tb_eq_receivable;
      SwitchCompat tbEqReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tbEqReceivable == null) {
        break missingId;
      }

      id = R.id.tb_last_price;
      SwitchCompat tbLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPrice == null) {
        break missingId;
      }

      id = R.id.tb_last_price_over_cost;
      SwitchCompat tbLastPriceOverCost = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPriceOverCost == null) {
        break missingId;
      }

      id = R.id.tb_last_price_unit;
      SwitchCompat tbLastPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPriceUnit == null) {
        break missingId;
      }

      id = R.id.tb_limited_price;
      SwitchCompat tbLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbLimitedPrice == null) {
        break missingId;
      }

      id = R.id.tb_open_scan_code_payment;
      SwitchCompat tbOpenScanCodePayment = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenScanCodePayment == null) {
        break missingId;
      }

      id = R.id.tb_show_last_price;
      SwitchCompat tbShowLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbShowLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_default_qty;
      TextView tvDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultQty == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every local holds a non-null view and id is not read
      // again.
      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The root is cast only after all forty children are found, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message. The
      // argument order mirrors the constructor exactly.
      return new ActivitySaleSettingsBinding((LinearLayout) rootView, cbGeneratePaymentCode,
          cbScanCustomerPaymentCode, ivDefaultQty, llChangeUnitHoldDiscount, llDefaultQty,
          llEqReceivable, llGeneratePaymentCode, llLastPriceOverCost, llLastPriceUnit,
          llLimitedPrice, llOpenScanCodePayment, llPrecedenceLastPrice, llReceive,
          llScanCustomerPaymentCode, llShowLastPrice, rlPriceScale, scDefaultOrderHandler,
          scMultiPriceAutoWrite, scNumberReverse, scRepeatDraftOrderRemind,
          scSelectProductInPageSearch, scStockWarning, scrollView, sjScanType, sjiMultiPrice,
          sjiReceiveMoneyWay, sjiSpecPlaceOrder, sjiUserDefinedPrice, tbAutoUseCustomerBalance,
          tbChangeUnitHoldDiscount, tbEqReceivable, tbLastPrice, tbLastPriceOverCost,
          tbLastPriceUnit, tbLimitedPrice, tbOpenScanCodePayment, tbShowLastPrice, tvDefaultQty,
          tvOther, tvReceive);
    }
    // Reached only through a break, so id holds the first failing id. getResourceName turns it
    // into the form package:type/entry, for example com.cytatix.operator:id/tv_receive.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as an unchecked NullPointerException, so callers of inflate and bind
    // need no throws clause; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
