/*
 * Gives typed access to the seven child views of the item_work_order_product_merge_detail layout:
 * a customer info container and six text fields for the order number, the quantities, the customer
 * details and the creation and completion times. Inflation passes the new tree to bind. Bind finds
 * each child by id, in declaration order, and builds a holder of final references over the root
 * LinearLayout.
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

public final class ItemWorkOrderProductMergeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrintQuantity;

  @NonNull
  public final TextView tvQuantity;

  private ItemWorkOrderProductMergeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerInfo, @NonNull TextView tvCompletionTime,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerInfo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPrintQuantity,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.llCustomerInfo = llCustomerInfo;
    this.tvCompletionTime = tvCompletionTime;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvOrderNo = tvOrderNo;
    this.tvPrintQuantity = tvPrintQuantity;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderProductMergeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root gets no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderProductMergeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout params consistent with it. The
    // addView below then attaches only on request, and dereferences parent, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_work_order_product_merge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderProductMergeDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each failed lookup leaves id at the view just tried. If tv_order_no is missing, for example,
    // the first four lookups succeed and the exception names tv_order_no, even if later views are
    // absent too.
    missingId: {
      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_completion_time;
      TextView tvCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_print_quantity;
      TextView tvPrintQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The root cast needs the layout's top
      // element to be a LinearLayout, or it throws a ClassCastException.
      return new ItemWorkOrderProductMergeDetailBinding((LinearLayout) rootView, llCustomerInfo,
          tvCompletionTime, tvCreateTime, tvCustomerInfo, tvOrderNo, tvPrintQuantity, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message carries the resource name, for example
    // one ending in id/tv_order_no, rather than a numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
