/*
 * Binds activity_repair_order_check_out to seventeen typed views under a LinearLayout root. These
 * are an action bar, two check boxes, an image, a ScrollRecyclerView, eight SettingJumpItem rows
 * and four text views. Both inflate overloads build the tree and pass its root to bind, which
 * walks the ids in a fixed order and constructs the binding only when every one is found. The
 * first missing id stops the walk and is named in a NullPointerException, so a returned instance
 * never holds a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_repair_order_check_out; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityRepairOrderCheckOutBinding implements ViewBinding {
  /**
   * Private and final; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * The eight SettingJumpItem fields share one type, so only their ids tell them apart; bind looks
   * each one up by its own id.
   */
  @NonNull
  public final SettingJumpItem sjCustomer;

  @NonNull
  public final SettingJumpItem sjExpectedDate;

  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final SettingJumpItem sjOrderType;

  @NonNull
  public final SettingJumpItem sjProcess;

  @NonNull
  public final SettingJumpItem sjSupplier;

  @NonNull
  public final SettingJumpItem sjSupplierDate;

  @NonNull
  public final SettingJumpItem sjWoOrder;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemark;

  private ActivityRepairOrderCheckOutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbPrint,
      @NonNull ImageView ivRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SettingJumpItem sjCustomer, @NonNull SettingJumpItem sjExpectedDate,
      @NonNull SettingJumpItem sjHandler, @NonNull SettingJumpItem sjOrderType,
      @NonNull SettingJumpItem sjProcess, @NonNull SettingJumpItem sjSupplier,
      @NonNull SettingJumpItem sjSupplierDate, @NonNull SettingJumpItem sjWoOrder,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvComplete, @NonNull TextView tvPrint,
      @NonNull TextView tvRemark) {
    // Each value comes from bind in parameter order; because eight parameters share the
    // SettingJumpItem type, reordering arguments in bind would still compile but attach rows to
    // the wrong fields.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.ivRemark = ivRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.sjCustomer = sjCustomer;
    this.sjExpectedDate = sjExpectedDate;
    this.sjHandler = sjHandler;
    this.sjOrderType = sjOrderType;
    this.sjProcess = sjProcess;
    this.sjSupplier = sjSupplier;
    this.sjSupplierDate = sjSupplierDate;
    this.sjWoOrder = sjWoOrder;
    this.tvCloudPrint = tvCloudPrint;
    this.tvComplete = tvComplete;
    this.tvPrint = tvPrint;
    this.tvRemark = tvRemark;
  }

  /**
   * Narrowed to LinearLayout, the type bind casts the root to, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairOrderCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the root then gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the flag below decides attachment on its own; parent is passed
    // for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_order_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderCheckOutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each successful lookup falls through to the next; a break skips the return and lands on the
    // error code after the block.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      // ScrollRecyclerView and SettingJumpItem are app widgets; if the view under this id has a
      // different class, the assignment throws ClassCastException rather than yielding null.
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      // The ids are looked up in alphabetical order; that order, not screen position, decides
      // which missing row is reported first.
      id = R.id.sj_customer;
      SettingJumpItem sjCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sjCustomer == null) {
        break missingId;
      }

      id = R.id.sj_expected_date;
      SettingJumpItem sjExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (sjExpectedDate == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.sj_order_type;
      SettingJumpItem sjOrderType = ViewBindings.findChildViewById(rootView, id);
      if (sjOrderType == null) {
        break missingId;
      }

      id = R.id.sj_process;
      SettingJumpItem sjProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjProcess == null) {
        break missingId;
      }

      id = R.id.sj_supplier;
      SettingJumpItem sjSupplier = ViewBindings.findChildViewById(rootView, id);
      if (sjSupplier == null) {
        break missingId;
      }

      id = R.id.sj_supplier_date;
      SettingJumpItem sjSupplierDate = ViewBindings.findChildViewById(rootView, id);
      if (sjSupplierDate == null) {
        break missingId;
      }

      id = R.id.sj_wo_order;
      SettingJumpItem sjWoOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjWoOrder == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the LinearLayout cast is the only check
      // left.
      return new ActivityRepairOrderCheckOutBinding((LinearLayout) rootView, actionBar,
          cbCloudPrint, cbPrint, ivRemark, rvRemarkImage, sjCustomer, sjExpectedDate, sjHandler,
          sjOrderType, sjProcess, sjSupplier, sjSupplierDate, sjWoOrder, tvCloudPrint, tvComplete,
          tvPrint, tvRemark);
    }
    // If sj_handler is the only missing view, seven lookups succeed first, id holds
    // R.id.sj_handler, and the message ends in ":id/sj_handler"; later ids such as tv_remark are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
