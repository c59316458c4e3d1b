/*
 * Collects the 32 required views of activity_edit_customer into one object of final fields. The
 * views are typed as switches, custom edit and jump rows, an action bar, and plain text, image and
 * layout views. The inflate overloads build the view tree without letting the inflater attach it,
 * then pass its root to bind. bind checks each id in a fixed order and either calls the private
 * constructor with all of them or throws, naming the first one absent. The remind_repayment view
 * is exposed through its own LayoutRemindRepaymentBinding, and fields keep the references found at
 * bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_edit_customer; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityEditCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAddCustomerForScan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckStatus;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llInit;

  /**
   * The binding of the included layout, built by bind from the view found under remind_repayment;
   * callers reach that layout's children through it.
   */
  @NonNull
  public final LayoutRemindRepaymentBinding remindRepayment;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final SwitchCompat scAllowsCopySyncProd;

  @NonNull
  public final SwitchCompat scCloudOpen;

  @NonNull
  public final SwitchCompat scMustPay;

  @NonNull
  public final SwitchCompat scOnlyBossView;

  @NonNull
  public final SwitchCompat scRemindRepayment;

  @NonNull
  public final SettingEditItem seiAddress;

  @NonNull
  public final SettingEditItem seiCode;

  @NonNull
  public final SettingEditItem seiCompanyName;

  /**
   * Typed as MultiLineEditTextView, although the other sei fields are SettingEditItem. bind casts
   * to this type, so the layout's view for sei_email must be that class.
   */
  @NonNull
  public final MultiLineEditTextView seiEmail;

  @NonNull
  public final SettingEditItem seiInitBalance;

  @NonNull
  public final SettingEditItem seiInitDebt;

  @NonNull
  public final SettingEditItem seiName;

  @NonNull
  public final SettingEditItem seiPhone;

  @NonNull
  public final SettingEditItem seiRemark;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiCloudWarehouse;

  @NonNull
  public final SettingJumpItem sjiCustomerCategory;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SettingJumpItem sjiHandlerPerson;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMerge;

  /**
   * Only bind calls this, after all 32 lookups succeed, with values in this parameter order.
   * Adding a view needs a field, a parameter, an assignment, a lookup and a place in that call.
   */
  private ActivityEditCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llAddCustomerForScan, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCheckStatus, @NonNull LinearLayout llCloud,
      @NonNull LinearLayout llInit, @NonNull LayoutRemindRepaymentBinding remindRepayment,
      @NonNull RelativeLayout rlArea, @NonNull SwitchCompat scAllowsCopySyncProd,
      @NonNull SwitchCompat scCloudOpen, @NonNull SwitchCompat scMustPay,
      @NonNull SwitchCompat scOnlyBossView, @NonNull SwitchCompat scRemindRepayment,
      @NonNull SettingEditItem seiAddress, @NonNull SettingEditItem seiCode,
      @NonNull SettingEditItem seiCompanyName, @NonNull MultiLineEditTextView seiEmail,
      @NonNull SettingEditItem seiInitBalance, @NonNull SettingEditItem seiInitDebt,
      @NonNull SettingEditItem seiName, @NonNull SettingEditItem seiPhone,
      @NonNull SettingEditItem seiRemark, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiCloudWarehouse, @NonNull SettingJumpItem sjiCustomerCategory,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull SettingJumpItem sjiHandlerPerson,
      @NonNull SettingJumpItem sjiStore, @NonNull SimpleActionBar topBar, @NonNull TextView tvArea,
      @NonNull TextView tvDelete, @NonNull TextView tvMerge) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llAddCustomerForScan = llAddCustomerForScan;
    this.llBottom = llBottom;
    this.llCheckStatus = llCheckStatus;
    this.llCloud = llCloud;
    this.llInit = llInit;
    this.remindRepayment = remindRepayment;
    this.rlArea = rlArea;
    this.scAllowsCopySyncProd = scAllowsCopySyncProd;
    this.scCloudOpen = scCloudOpen;
    this.scMustPay = scMustPay;
    this.scOnlyBossView = scOnlyBossView;
    this.scRemindRepayment = scRemindRepayment;
    this.seiAddress = seiAddress;
    this.seiCode = seiCode;
    this.seiCompanyName = seiCompanyName;
    this.seiEmail = seiEmail;
    this.seiInitBalance = seiInitBalance;
    this.seiInitDebt = seiInitDebt;
    this.seiName = seiName;
    this.seiPhone = seiPhone;
    this.seiRemark = seiRemark;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiCloudWarehouse = sjiCloudWarehouse;
    this.sjiCustomerCategory = sjiCustomerCategory;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.sjiHandlerPerson = sjiHandlerPerson;
    this.sjiStore = sjiStore;
    this.topBar = topBar;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
    this.tvMerge = tvMerge;
  }

  /**
   * Returns the LinearLayout root that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, which makes inflate return the layout's root view rather
    // than the parent. The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_customer, parent, false);
    // A true flag with a null parent would call addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, so a missing view throws with the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView; the root itself is never matched by id and is only
   * cast at the end.
   */
  @NonNull
  public static ActivityEditCustomerBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, carrying the id
    // of the failed lookup.
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById yields null when no descendant has the id. A view of another class is
      // not treated as missing; it fails the cast on assignment.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The id is spelled ll_Add_customer_for_scan in R, so the layout must use that exact case
      // for this lookup to find it.
      id = R.id.ll_Add_customer_for_scan;
      LinearLayout llAddCustomerForScan = ViewBindings.findChildViewById(rootView, id);
      if (llAddCustomerForScan == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_status;
      LinearLayout llCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCheckStatus == null) {
        break missingId;
      }

      id = R.id.ll_cloud;
      LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.ll_init;
      LinearLayout llInit = ViewBindings.findChildViewById(rootView, id);
      if (llInit == null) {
        break missingId;
      }

      id = R.id.remind_repayment;
      View remindRepayment = ViewBindings.findChildViewById(rootView, id);
      if (remindRepayment == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always gets a found view. An exception
      // from it ends this bind before the rl_area, switch, sei_ and sji_ lookups run.
      LayoutRemindRepaymentBinding binding_remindRepayment = LayoutRemindRepaymentBinding.bind(remindRepayment);

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.sc_allows_copy_sync_prod;
      SwitchCompat scAllowsCopySyncProd = ViewBindings.findChildViewById(rootView, id);
      if (scAllowsCopySyncProd == null) {
        break missingId;
      }

      id = R.id.sc_cloud_open;
      SwitchCompat scCloudOpen = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOpen == null) {
        break missingId;
      }

      id = R.id.sc_must_pay;
      SwitchCompat scMustPay = ViewBindings.findChildViewById(rootView, id);
      if (scMustPay == null) {
        break missingId;
      }

      id = R.id.sc_only_boss_view;
      SwitchCompat scOnlyBossView = ViewBindings.findChildViewById(rootView, id);
      if (scOnlyBossView == null) {
        break missingId;
      }

      id = R.id.sc_remind_repayment;
      SwitchCompat scRemindRepayment = ViewBindings.findChildViewById(rootView, id);
      if (scRemindRepayment == null) {
        break missingId;
      }

      id = R.id.sei_address;
      SettingEditItem seiAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiAddress == null) {
        break missingId;
      }

      id = R.id.sei_code;
      SettingEditItem seiCode = ViewBindings.findChildViewById(rootView, id);
      if (seiCode == null) {
        break missingId;
      }

      id = R.id.sei_company_name;
      SettingEditItem seiCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (seiCompanyName == null) {
        break missingId;
      }

      id = R.id.sei_email;
      // The lookup's target type follows the variable, so this one expects a MultiLineEditTextView
      // under sei_email.
      MultiLineEditTextView seiEmail = ViewBindings.findChildViewById(rootView, id);
      if (seiEmail == null) {
        break missingId;
      }

      id = R.id.sei_init_balance;
      SettingEditItem seiInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (seiInitBalance == null) {
        break missingId;
      }

      id = R.id.sei_init_debt;
      SettingEditItem seiInitDebt = ViewBindings.findChildViewById(rootView, id);
      if (seiInitDebt == null) {
        break missingId;
      }

      id = R.id.sei_name;
      SettingEditItem seiName = ViewBindings.findChildViewById(rootView, id);
      if (seiName == null) {
        break missingId;
      }

      id = R.id.sei_phone;
      SettingEditItem seiPhone = ViewBindings.findChildViewById(rootView, id);
      if (seiPhone == null) {
        break missingId;
      }

      id = R.id.sei_remark;
      SettingEditItem seiRemark = ViewBindings.findChildViewById(rootView, id);
      if (seiRemark == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_cloud_warehouse;
      SettingJumpItem sjiCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.sji_customer_category;
      SettingJumpItem sjiCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerCategory == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_handler_person;
      SettingJumpItem sjiHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (sjiHandlerPerson == null) {
        break missingId;
      }

      id = R.id.sji_store;
      SettingJumpItem sjiStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiStore == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      // The root cast runs only after all 32 lookups, so a wrong root class is reported only when
      // every id is present.
      return new ActivityEditCustomerBinding((LinearLayout) rootView, ivDelete,
          llAddCustomerForScan, llBottom, llCheckStatus, llCloud, llInit, binding_remindRepayment,
          rlArea, scAllowsCopySyncProd, scCloudOpen, scMustPay, scOnlyBossView, scRemindRepayment,
          seiAddress, seiCode, seiCompanyName, seiEmail, seiInitBalance, seiInitDebt, seiName,
          seiPhone, seiRemark, sjiCloudOrderAddress, sjiCloudWarehouse, sjiCustomerCategory,
          sjiDefaultPrice, sjiHandlerPerson, sjiStore, topBar, tvArea, tvDelete, tvMerge);
    }
    // id holds the last one assigned. For example, if iv_delete through ll_init are found but
    // remind_repayment is absent, the name resolved here ends in id/remind_repayment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no binding is returned when any lookup fails, so every public field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
