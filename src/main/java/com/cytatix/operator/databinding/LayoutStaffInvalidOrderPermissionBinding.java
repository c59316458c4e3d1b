/*
 * Binds the invalid-order permission layout: a LinearLayout root with a settled-order CheckBox,
 * its LinearLayout row, and a nested block handled by
 * LayoutStaffInvalidCurrentMonthPermissionBinding. Both inflate overloads delegate to bind. bind
 * resolves the two direct children, then the block root under permission_invalid_month_limit, and
 * then builds the nested binding from that root. Callers therefore reach the block's views through
 * permissionInvalidMonthLimit, and every field shares the one view tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class LayoutStaffInvalidOrderPermissionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSettledOrderNotInvalid;

  @NonNull
  public final LinearLayout llSettledOrderNotInvalid;

  /**
   * Holds a nested binding whose getRoot is the view found under permission_invalid_month_limit;
   * its own fields are the block's checkbox and row.
   */
  @NonNull
  public final LayoutStaffInvalidCurrentMonthPermissionBinding permissionInvalidMonthLimit;

  private LayoutStaffInvalidOrderPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSettledOrderNotInvalid, @NonNull LinearLayout llSettledOrderNotInvalid,
      @NonNull LayoutStaffInvalidCurrentMonthPermissionBinding permissionInvalidMonthLimit) {
    this.rootView = rootView;
    this.cbSettledOrderNotInvalid = cbSettledOrderNotInvalid;
    this.llSettledOrderNotInvalid = llSettledOrderNotInvalid;
    this.permissionInvalidMonthLimit = permissionInvalidMonthLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffInvalidOrderPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params until it is added somewhere with
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffInvalidOrderPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the layout params only. The explicit addView below attaches the view,
    // and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_staff_invalid_order_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffInvalidOrderPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_settled_order_not_invalid;
      CheckBox cbSettledOrderNotInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbSettledOrderNotInvalid == null) {
        break missingId;
      }

      id = R.id.ll_settled_order_not_invalid;
      LinearLayout llSettledOrderNotInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llSettledOrderNotInvalid == null) {
        break missingId;
      }

      // The include root is looked up as a plain View, because the nested bind decides whether it
      // has the right type.
      id = R.id.permission_invalid_month_limit;
      View permissionInvalidMonthLimit = ViewBindings.findChildViewById(rootView, id);
      if (permissionInvalidMonthLimit == null) {
        break missingId;
      }
      // If a view inside the included block is missing, the exception comes from the nested bind
      // and names that inner id, for example ll_only_invalid_current_month_order, not
      // permission_invalid_month_limit.
      LayoutStaffInvalidCurrentMonthPermissionBinding binding_permissionInvalidMonthLimit = LayoutStaffInvalidCurrentMonthPermissionBinding.bind(permissionInvalidMonthLimit);

      // The cast of rootView to LinearLayout runs only after the nested binding has succeeded.
      return new LayoutStaffInvalidOrderPermissionBinding((LinearLayout) rootView,
          cbSettledOrderNotInvalid, llSettledOrderNotInvalid, binding_permissionInvalidMonthLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
