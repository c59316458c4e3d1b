/*
 * Gives typed, non-null access to the five text views of the order-detail title layout. Both
 * inflate overloads build the view tree from R.layout.layout_order_detail_title_root and pass its
 * root to bind. bind resolves each child once and wraps them in a holder whose fields are final.
 * Callers that already hold an inflated root can call bind directly.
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
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds layout_order_detail_title_root; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutOrderDetailTitleRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryCountTitle;

  @NonNull
  public final TextView tvDeliveryCount;

  @NonNull
  public final TextView tvDeliveryQty;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final NumberTextView tvQty;

  /**
   * Private, so instances come only from bind, which has already resolved every argument.
   */
  private LayoutOrderDetailTitleRootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryCountTitle, @NonNull TextView tvDeliveryCount,
      @NonNull TextView tvDeliveryQty, @NonNull TextView tvProductCount,
      @NonNull NumberTextView tvQty) {
    this.rootView = rootView;
    this.deliveryCountTitle = deliveryCountTitle;
    this.tvDeliveryCount = tvDeliveryCount;
    this.tvDeliveryQty = tvDeliveryQty;
    this.tvProductCount = tvProductCount;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailTitleRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only lends layout parameters, then
   * adds the root itself. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutOrderDetailTitleRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_detail_title_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in declaration order and stops at the first null. For example, with
   * tv_delivery_count and tv_qty both absent, the message names only tv_delivery_count. A child of
   * the wrong class fails as a ClassCastException at its assignment, because findChildViewById is
   * generic.
   */
  @NonNull
  public static LayoutOrderDetailTitleRootBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.delivery_count_title;
      TextView deliveryCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_count;
      TextView tvDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_qty;
      TextView tvDeliveryQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryQty == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only after every child
      // lookup has passed.
      return new LayoutOrderDetailTitleRootBinding((LinearLayout) rootView, deliveryCountTitle,
          tvDeliveryCount, tvDeliveryQty, tvProductCount, tvQty);
    }
    // Reached only by a break, so id is the lookup that returned null; getResourceName renders it
    // as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
