/*
 * Binds the current-month invalidation permission layout: a LinearLayout root containing one
 * CheckBox and one LinearLayout row. Both inflate overloads end in bind. bind is also used by
 * LayoutStaffInvalidOrderPermissionBinding for the view found under
 * permission_invalid_month_limit. bind checks the checkbox, then the row, and constructs the
 * binding only when both exist.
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

public final class LayoutStaffInvalidCurrentMonthPermissionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOnlyInvalidCurrentMonthOrder;

  @NonNull
  public final LinearLayout llOnlyInvalidCurrentMonthOrder;

  private LayoutStaffInvalidCurrentMonthPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOnlyInvalidCurrentMonthOrder,
      @NonNull LinearLayout llOnlyInvalidCurrentMonthOrder) {
    this.rootView = rootView;
    this.cbOnlyInvalidCurrentMonthOrder = cbOnlyInvalidCurrentMonthOrder;
    this.llOnlyInvalidCurrentMonthOrder = llOnlyInvalidCurrentMonthOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffInvalidCurrentMonthPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params, so whoever adds it to a container must
    // provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffInvalidCurrentMonthPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the returned binding wraps the same root in
    // both the attached and the detached case.
    View root = inflater.inflate(R.layout.layout_staff_invalid_current_month_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffInvalidCurrentMonthPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first miss. If cb_only_invalid_current_month_order is absent, the row is
    // never searched, and only the checkbox id appears in the message.
    missingId: {
      id = R.id.cb_only_invalid_current_month_order;
      CheckBox cbOnlyInvalidCurrentMonthOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyInvalidCurrentMonthOrder == null) {
        break missingId;
      }

      id = R.id.ll_only_invalid_current_month_order;
      LinearLayout llOnlyInvalidCurrentMonthOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyInvalidCurrentMonthOrder == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, including when it is the include root passed in by the
      // outer invalid-order binding.
      return new LayoutStaffInvalidCurrentMonthPermissionBinding((LinearLayout) rootView,
          cbOnlyInvalidCurrentMonthOrder, llOnlyInvalidCurrentMonthOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
