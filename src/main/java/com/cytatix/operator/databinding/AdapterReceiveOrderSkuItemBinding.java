/*
 * Binds one SKU row of a receive order: a LinearLayout root holding three text views. inflate
 * creates the row from its layout and delegates to bind. bind finds each text view by id and
 * throws a NullPointerException naming the first one that is missing.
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

public final class AdapterReceiveOrderSkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQualifiedQty;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvUnqualifiedQty;

  /**
   * Private; only bind constructs instances, once all three views have been found.
   */
  private AdapterReceiveOrderSkuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQualifiedQty, @NonNull TextView tvSpecName,
      @NonNull TextView tvUnqualifiedQty) {
    this.rootView = rootView;
    this.tvQualifiedQty = tvQualifiedQty;
    this.tvSpecName = tvSpecName;
    this.tvUnqualifiedQty = tvUnqualifiedQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceiveOrderSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceiveOrderSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_receive_order_sku_item, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceiveOrderSkuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, breaks out with the id of the missing view.
    int id;
    // Lookups run tvQualifiedQty, tvSpecName, then tvUnqualifiedQty. If several are missing, the
    // reported id is the earliest in that order.
    missingId: {
      id = R.id.tv_qualified_qty;
      TextView tvQualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedQty == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_qty;
      TextView tvUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterReceiveOrderSkuItemBinding((LinearLayout) rootView, tvQualifiedQty,
          tvSpecName, tvUnqualifiedQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
