/*
 * Binds the supplier-flow permission layout: a check box, a linear layout and a nested view whose
 * contents are bound by LayoutStaffProductFlowPermissionBinding. The inflate overloads build the
 * tree and hand the root to bind. bind resolves the direct views, then delegates the nested view
 * to LayoutStaffProductFlowPermissionBinding.bind and stores the resulting binding as a field.
 * Callers reach the nested view's children through permissionFlowDetail, not through this class.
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

/**
 * Binds layout_permission_supplier_flow; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutPermissionSupplierFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbViewProductSupplier;

  @NonNull
  public final LinearLayout llViewProductSupplier;

  /**
   * Holds a whole binding rather than a view, created in bind from the view found at
   * permission_flow_detail.
   */
  @NonNull
  public final LayoutStaffProductFlowPermissionBinding permissionFlowDetail;

  private LayoutPermissionSupplierFlowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbViewProductSupplier, @NonNull LinearLayout llViewProductSupplier,
      @NonNull LayoutStaffProductFlowPermissionBinding permissionFlowDetail) {
    this.rootView = rootView;
    this.cbViewProductSupplier = cbViewProductSupplier;
    this.llViewProductSupplier = llViewProductSupplier;
    this.permissionFlowDetail = permissionFlowDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionSupplierFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added afterwards, so
   * parent must then be non-null.
   */
  @NonNull
  public static LayoutPermissionSupplierFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_supplier_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionSupplierFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cb_view_product_supplier;
      CheckBox cbViewProductSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cbViewProductSupplier == null) {
        break missingId;
      }

      id = R.id.ll_view_product_supplier;
      LinearLayout llViewProductSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llViewProductSupplier == null) {
        break missingId;
      }

      id = R.id.permission_flow_detail;
      // Typed as a plain View; its own children are checked by the nested bind, not here.
      View permissionFlowDetail = ViewBindings.findChildViewById(rootView, id);
      if (permissionFlowDetail == null) {
        break missingId;
      }
      // Runs only after the nested view is found. Any exception thrown by the nested bind
      // propagates out of this bind unchanged, so the missing-view message below covers only this
      // class's own three ids.
      LayoutStaffProductFlowPermissionBinding binding_permissionFlowDetail = LayoutStaffProductFlowPermissionBinding.bind(permissionFlowDetail);

      return new LayoutPermissionSupplierFlowBinding((LinearLayout) rootView, cbViewProductSupplier,
          llViewProductSupplier, binding_permissionFlowDetail);
    }
    // id still holds the last of the three ids tried here, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
