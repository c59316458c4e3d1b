/*
 * Binds the current-month order permission layout, a LinearLayout root holding one CheckBox and
 * one LinearLayout row, to typed fields. The inflate overloads create the tree and pass it to
 * bind. bind is also called directly by LayoutStaffEditOrderPermissionBinding on the view it finds
 * under permission_edit_month_limit. An instance is built only after both children are found.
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

public final class LayoutStaffCurrentMonthOrderPermissionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOnlyEditCurrentMonthOrder;

  @NonNull
  public final LinearLayout llOnlyEditCurrentMonthOrder;

  private LayoutStaffCurrentMonthOrderPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOnlyEditCurrentMonthOrder, @NonNull LinearLayout llOnlyEditCurrentMonthOrder) {
    this.rootView = rootView;
    this.cbOnlyEditCurrentMonthOrder = cbOnlyEditCurrentMonthOrder;
    this.llOnlyEditCurrentMonthOrder = llOnlyEditCurrentMonthOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffCurrentMonthOrderPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the caller must give layout params when adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffCurrentMonthOrderPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always runs on the same root whether or
    // not it is then added to parent.
    View root = inflater.inflate(R.layout.layout_staff_current_month_order_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffCurrentMonthOrderPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The checkbox is looked up before the row. If the checkbox exists but the row does not, id
    // already holds R.id.ll_only_edit_current_month_order when the block exits, and that name is
    // reported.
    missingId: {
      id = R.id.cb_only_edit_current_month_order;
      CheckBox cbOnlyEditCurrentMonthOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyEditCurrentMonthOrder == null) {
        break missingId;
      }

      id = R.id.ll_only_edit_current_month_order;
      LinearLayout llOnlyEditCurrentMonthOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyEditCurrentMonthOrder == null) {
        break missingId;
      }

      // When this binding is nested, rootView is the include root found by the outer layout, so
      // that root must itself be a LinearLayout.
      return new LayoutStaffCurrentMonthOrderPermissionBinding((LinearLayout) rootView,
          cbOnlyEditCurrentMonthOrder, llOnlyEditCurrentMonthOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
