/*
 * Turns an activity_material_check_out view tree into one object holding typed references. inflate
 * builds the tree and passes it to bind. bind looks up ten child views by id in a fixed order, and
 * only when every lookup succeeds does it call the private constructor. Each bind call searches
 * the tree again and returns a new object whose fields point at the same live views.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_material_check_out; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityMaterialCheckOutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as LinearLayout because bind casts the root to that class.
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
  public final SettingJumpItem sjOperator;

  @NonNull
  public final SettingJumpItem sjWarehouse;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so every instance comes from bind with all ten views found; each field is set once
   * here and never reassigned.
   */
  private ActivityMaterialCheckOutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbPrint,
      @NonNull ImageView ivRemark, @NonNull SettingJumpItem sjOperator,
      @NonNull SettingJumpItem sjWarehouse, @NonNull TextView tvCloudPrint,
      @NonNull TextView tvComplete, @NonNull TextView tvPrint, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.ivRemark = ivRemark;
    this.sjOperator = sjOperator;
    this.sjWarehouse = sjWarehouse;
    this.tvCloudPrint = tvCloudPrint;
    this.tvComplete = tvComplete;
    this.tvPrint = tvPrint;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false uses parent only for layout params. The
    // add below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required id is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialCheckOutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return. For example, if cb_print is
    // absent, id still holds R.id.cb_print, the seven lookups after it never run, and the error
    // names cb_print.
    missingId: {
      id = R.id.action_bar;
      // The generic lookup is cast to the declared local type, so a view that has this id but a
      // different class throws ClassCastException here instead of yielding null.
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

      id = R.id.sj_operator;
      SettingJumpItem sjOperator = ViewBindings.findChildViewById(rootView, id);
      if (sjOperator == null) {
        break missingId;
      }

      id = R.id.sj_warehouse;
      SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjWarehouse == null) {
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

      // Reached only when all ten lookups returned views; the root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivityMaterialCheckOutBinding((LinearLayout) rootView, actionBar, cbCloudPrint,
          cbPrint, ivRemark, sjOperator, sjWarehouse, tvCloudPrint, tvComplete, tvPrint, tvRemark);
    }
    // getResourceName gives the package:type/entry form, such as package:id/cb_print, and the
    // message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
