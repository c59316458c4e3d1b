/*
 * Binds the item_work_order_assign layout. The inflate overloads build the view tree and pass it
 * to bind, which looks up six named children by id in a fixed order. It packs them, with the root
 * LinearLayout, into a holder whose fields never change. Callers then use the public fields
 * instead of calling findViewById each time.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemWorkOrderAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomOrderNo;

  @NonNull
  public final TextView tvCustomOrderNo;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderQuantity;

  @NonNull
  public final TextView tvQuantity;

  private ItemWorkOrderAssignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomOrderNo, @NonNull TextView tvCustomOrderNo,
      @NonNull TextView tvCustomerInfo, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderQuantity, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.llCustomOrderNo = llCustomOrderNo;
    this.tvCustomOrderNo = tvCustomOrderNo;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false still gives layout params matched to that
    // parent. The addView below attaches only when asked, and throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_work_order_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderAssignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if
    // ll_custom_order_no and tv_custom_order_no exist but tv_customer_info does not, id still
    // holds R.id.tv_customer_info when the break fires, so that name is the one reported.
    missingId: {
      id = R.id.ll_custom_order_no;
      LinearLayout llCustomOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_custom_order_no;
      TextView tvCustomOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ItemWorkOrderAssignBinding((LinearLayout) rootView, llCustomOrderNo, tvCustomOrderNo, tvCustomerInfo, tvOrderNo, tvOrderQuantity, tvQuantity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
