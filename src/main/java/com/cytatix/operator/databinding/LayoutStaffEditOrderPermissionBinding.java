/*
 * Binds the edit-order permission layout: a LinearLayout root with a settled-order CheckBox, its
 * row, and a nested block bound through LayoutStaffCurrentMonthOrderPermissionBinding. bind
 * resolves the two direct children first. It then finds the block's root by
 * permission_edit_month_limit and passes it to the nested bind, so callers reach that block's
 * checkbox and row through permissionEditMonthLimit. Both bindings refer to the same single view
 * tree.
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

public final class LayoutStaffEditOrderPermissionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSettledOrderNotEdit;

  @NonNull
  public final LinearLayout llSettledOrderNotEdit;

  /**
   * A child binding rather than a view; its getRoot is the view found under
   * permission_edit_month_limit.
   */
  @NonNull
  public final LayoutStaffCurrentMonthOrderPermissionBinding permissionEditMonthLimit;

  private LayoutStaffEditOrderPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSettledOrderNotEdit, @NonNull LinearLayout llSettledOrderNotEdit,
      @NonNull LayoutStaffCurrentMonthOrderPermissionBinding permissionEditMonthLimit) {
    this.rootView = rootView;
    this.cbSettledOrderNotEdit = cbSettledOrderNotEdit;
    this.llSettledOrderNotEdit = llSettledOrderNotEdit;
    this.permissionEditMonthLimit = permissionEditMonthLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffEditOrderPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffEditOrderPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the view happens in the next
    // step, and only on request.
    View root = inflater.inflate(R.layout.layout_staff_edit_order_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffEditOrderPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_settled_order_not_edit;
      CheckBox cbSettledOrderNotEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbSettledOrderNotEdit == null) {
        break missingId;
      }

      id = R.id.ll_settled_order_not_edit;
      LinearLayout llSettledOrderNotEdit = ViewBindings.findChildViewById(rootView, id);
      if (llSettledOrderNotEdit == null) {
        break missingId;
      }

      id = R.id.permission_edit_month_limit;
      // The include root is fetched as a plain View because its type is checked by the nested
      // bind's cast.
      View permissionEditMonthLimit = ViewBindings.findChildViewById(rootView, id);
      if (permissionEditMonthLimit == null) {
        break missingId;
      }
      // A missing view inside the included block is not caught by this block. The nested bind
      // throws its own exception naming that inner id, for example
      // cb_only_edit_current_month_order, rather than permission_edit_month_limit.
      LayoutStaffCurrentMonthOrderPermissionBinding binding_permissionEditMonthLimit = LayoutStaffCurrentMonthOrderPermissionBinding.bind(permissionEditMonthLimit);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutStaffEditOrderPermissionBinding((LinearLayout) rootView,
          cbSettledOrderNotEdit, llSettledOrderNotEdit, binding_permissionEditMonthLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
