/*
 * Wraps an activity_modify_inventory_warning view tree and gives typed access to a numeric input,
 * two images, two text views and two plain views. inflate creates the tree and calls bind. bind
 * looks up seven ids in a fixed order and creates an instance through the private constructor only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Binds activity_modify_inventory_warning; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityModifyInventoryWarningBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivNoUse;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * Declared as plain View, so whatever view class has the view_change id is accepted without a
   * ClassCastException; the same holds for viewNoUse.
   */
  @NonNull
  public final View viewChange;

  @NonNull
  public final View viewNoUse;

  /**
   * Private, so each instance has passed all seven lookups in bind before its fields are set.
   */
  private ActivityModifyInventoryWarningBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivChange, @NonNull ImageView ivNoUse,
      @NonNull TextView tvSave, @NonNull TextView tvTip, @NonNull View viewChange,
      @NonNull View viewNoUse) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.ivChange = ivChange;
    this.ivNoUse = ivNoUse;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.viewChange = viewChange;
    this.viewNoUse = viewNoUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInventoryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInventoryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent only for layout params; attaching, if asked
    // for, happens in the branch below.
    View root = inflater.inflate(R.layout.activity_modify_inventory_warning, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInventoryWarningBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The first failed lookup breaks out with id still pointing at it. For example, if iv_no_use
    // is missing, et_qty and iv_change are found, the last four ids are never searched, and the
    // error names iv_no_use.
    missingId: {
      id = R.id.et_qty;
      // The result is cast to NumberEditTextView when it is assigned, so a view with this id but
      // another class throws ClassCastException.
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_no_use;
      ImageView ivNoUse = ViewBindings.findChildViewById(rootView, id);
      if (ivNoUse == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_change;
      View viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      id = R.id.view_no_use;
      View viewNoUse = ViewBindings.findChildViewById(rootView, id);
      if (viewNoUse == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityModifyInventoryWarningBinding((LinearLayout) rootView, etQty, ivChange,
          ivNoUse, tvSave, tvTip, viewChange, viewNoUse);
    }
    // getResourceName returns text in package:id/name form, which the exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
