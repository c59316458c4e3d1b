/*
 * Holds typed references to the 23 views that the activity_edit_supplier layout must contain, so
 * callers use fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each view by resource id in a fixed order and passes
 * them all, with the root, to the private constructor. A binding is returned only when every
 * lookup succeeds; the first failed lookup ends bind with a NullPointerException that names that
 * id. Every field is final, so one binding describes one view tree for its whole life.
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
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Callers can only get instances from inflate or bind because the constructor is private, and
 * getRoot is its only ViewBinding method.
 */
public final class ActivityEditSupplierBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout before storing it here, so the layout's
   * outermost view must be a LinearLayout. Otherwise bind throws ClassCastException even after
   * every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llStaffInfo;

  @NonNull
  public final LinearLayout llWorkOrderInfo;

  @NonNull
  public final RelativeLayout lySupplierStatus;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final ScrollRecyclerView rvStaffRecycler;

  @NonNull
  public final SwitchCompat scActualQtyGreater;

  @NonNull
  public final SwitchCompat scOnlyBossView;

  @NonNull
  public final SwitchCompat scSupplierStatus;

  @NonNull
  public final SettingEditItem seiAddress;

  @NonNull
  public final SettingEditItem seiCompanyName;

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
  public final SettingEditItem seiReportCode;

  @NonNull
  public final SettingJumpItem sjiProcess;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddStaff;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDelete;

  private ActivityEditSupplierBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llStaffInfo,
      @NonNull LinearLayout llWorkOrderInfo, @NonNull RelativeLayout lySupplierStatus,
      @NonNull RelativeLayout rlArea, @NonNull ScrollRecyclerView rvStaffRecycler,
      @NonNull SwitchCompat scActualQtyGreater, @NonNull SwitchCompat scOnlyBossView,
      @NonNull SwitchCompat scSupplierStatus, @NonNull SettingEditItem seiAddress,
      @NonNull SettingEditItem seiCompanyName, @NonNull SettingEditItem seiInitBalance,
      @NonNull SettingEditItem seiInitDebt, @NonNull SettingEditItem seiName,
      @NonNull SettingEditItem seiPhone, @NonNull SettingEditItem seiRemark,
      @NonNull SettingEditItem seiReportCode, @NonNull SettingJumpItem sjiProcess,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddStaff, @NonNull TextView tvArea,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llPhone = llPhone;
    this.llStaffInfo = llStaffInfo;
    this.llWorkOrderInfo = llWorkOrderInfo;
    this.lySupplierStatus = lySupplierStatus;
    this.rlArea = rlArea;
    this.rvStaffRecycler = rvStaffRecycler;
    this.scActualQtyGreater = scActualQtyGreater;
    this.scOnlyBossView = scOnlyBossView;
    this.scSupplierStatus = scSupplierStatus;
    this.seiAddress = seiAddress;
    this.seiCompanyName = seiCompanyName;
    this.seiInitBalance = seiInitBalance;
    this.seiInitDebt = seiInitDebt;
    this.seiName = seiName;
    this.seiPhone = seiPhone;
    this.seiRemark = seiRemark;
    this.seiReportCode = seiReportCode;
    this.sjiProcess = sjiProcess;
    this.topBar = topBar;
    this.tvAddStaff = tvAddStaff;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. The root is attached to a parent only if
    // inflate was asked to attach it; otherwise the caller must add it.
    return rootView;
  }

  @NonNull
  public static ActivityEditSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that match the container
    // type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_supplier, parent, false);
    // A true attachToParent dereferences parent, so a null parent is valid only together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one from inflate, as long as every id below can be
   * found from rootView.
   */
  @NonNull
  public static ActivityEditSupplierBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw after it; a full pass
    // returns from inside the block.
    missingId: {
      // Lookups follow the field order, so when several views are missing only the first is
      // reported. For example, with both ll_phone and tv_delete absent, the exception names
      // ll_phone.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_staff_info;
      LinearLayout llStaffInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStaffInfo == null) {
        break missingId;
      }

      id = R.id.ll_work_order_info;
      LinearLayout llWorkOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderInfo == null) {
        break missingId;
      }

      id = R.id.ly_supplier_status;
      RelativeLayout lySupplierStatus = ViewBindings.findChildViewById(rootView, id);
      if (lySupplierStatus == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rv_staff_recycler;
      ScrollRecyclerView rvStaffRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffRecycler == null) {
        break missingId;
      }

      id = R.id.sc_actual_qty_greater;
      SwitchCompat scActualQtyGreater = ViewBindings.findChildViewById(rootView, id);
      if (scActualQtyGreater == null) {
        break missingId;
      }

      id = R.id.sc_only_boss_view;
      SwitchCompat scOnlyBossView = ViewBindings.findChildViewById(rootView, id);
      if (scOnlyBossView == null) {
        break missingId;
      }

      id = R.id.sc_supplier_status;
      SwitchCompat scSupplierStatus = ViewBindings.findChildViewById(rootView, id);
      if (scSupplierStatus == null) {
        break missingId;
      }

      id = R.id.sei_address;
      SettingEditItem seiAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiAddress == null) {
        break missingId;
      }

      id = R.id.sei_company_name;
      SettingEditItem seiCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (seiCompanyName == null) {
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

      id = R.id.sei_report_code;
      SettingEditItem seiReportCode = ViewBindings.findChildViewById(rootView, id);
      if (seiReportCode == null) {
        break missingId;
      }

      id = R.id.sji_process;
      SettingJumpItem sjiProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcess == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_staff;
      TextView tvAddStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStaff == null) {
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

      // Reached only when all 23 lookups are non-null. The LinearLayout cast is the one check left
      // that can still fail.
      return new ActivityEditSupplierBinding((LinearLayout) rootView, ivNext, llPhone, llStaffInfo,
          llWorkOrderInfo, lySupplierStatus, rlArea, rvStaffRecycler, scActualQtyGreater,
          scOnlyBossView, scSupplierStatus, seiAddress, seiCompanyName, seiInitBalance, seiInitDebt,
          seiName, seiPhone, seiRemark, seiReportCode, sjiProcess, topBar, tvAddStaff, tvArea,
          tvDelete);
    }
    // Turns the numeric id left by the failed step into its readable resource name. For example, a
    // missing tv_area yields a name ending in id/tv_area, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, makes a layout that lacks any of
    // these ids fail at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
