/*
 * Binds the product stock-flow permission layout, whose LinearLayout root holds three CheckBoxes
 * and three LinearLayout rows, to six public final fields. The inflate overloads create the tree
 * and delegate to bind. bind checks the three checkboxes first and then the three rows, in that
 * fixed order, and calls the private constructor only when all six are present. Each field stays
 * valid as long as the tree it was taken from.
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

public final class LayoutStaffProductFlowPermissionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProStockFlow;

  @NonNull
  public final CheckBox cbStockFlowCustomer;

  @NonNull
  public final CheckBox cbStockFlowSupplier;

  @NonNull
  public final LinearLayout llProStockFlow;

  @NonNull
  public final LinearLayout llStockFlowCustomer;

  @NonNull
  public final LinearLayout llStockFlowSupplier;

  private LayoutStaffProductFlowPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbProStockFlow, @NonNull CheckBox cbStockFlowCustomer,
      @NonNull CheckBox cbStockFlowSupplier, @NonNull LinearLayout llProStockFlow,
      @NonNull LinearLayout llStockFlowCustomer, @NonNull LinearLayout llStockFlowSupplier) {
    this.rootView = rootView;
    this.cbProStockFlow = cbProStockFlow;
    this.cbStockFlowCustomer = cbStockFlowCustomer;
    this.cbStockFlowSupplier = cbStockFlowSupplier;
    this.llProStockFlow = llProStockFlow;
    this.llStockFlowCustomer = llStockFlowCustomer;
    this.llStockFlowSupplier = llStockFlowSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffProductFlowPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout params must come from
    // whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffProductFlowPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attaching is done explicitly afterwards, so bind
    // sees an identical tree either way.
    View root = inflater.inflate(R.layout.layout_staff_product_flow_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffProductFlowPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Because lookups run in order and stop at the first miss, a layout lacking both
    // cb_stock_flow_supplier and ll_pro_stock_flow reports only cb_stock_flow_supplier. After that
    // view is restored, the next bind reports ll_pro_stock_flow.
    missingId: {
      id = R.id.cb_pro_stock_flow;
      CheckBox cbProStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbProStockFlow == null) {
        break missingId;
      }

      id = R.id.cb_stock_flow_customer;
      CheckBox cbStockFlowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbStockFlowCustomer == null) {
        break missingId;
      }

      id = R.id.cb_stock_flow_supplier;
      CheckBox cbStockFlowSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cbStockFlowSupplier == null) {
        break missingId;
      }

      // The rows are checked only after all three checkboxes succeed, so a missing checkbox is
      // always reported ahead of any missing row.
      id = R.id.ll_pro_stock_flow;
      LinearLayout llProStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (llProStockFlow == null) {
        break missingId;
      }

      id = R.id.ll_stock_flow_customer;
      LinearLayout llStockFlowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llStockFlowCustomer == null) {
        break missingId;
      }

      id = R.id.ll_stock_flow_supplier;
      LinearLayout llStockFlowSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llStockFlowSupplier == null) {
        break missingId;
      }

      // Arguments follow the constructor's order of checkboxes then rows. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new LayoutStaffProductFlowPermissionBinding((LinearLayout) rootView, cbProStockFlow,
          cbStockFlowCustomer, cbStockFlowSupplier, llProStockFlow, llStockFlowCustomer,
          llStockFlowSupplier);
    }
    // getResourceName returns the full package:id/entry name for the id left by the failed lookup,
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
