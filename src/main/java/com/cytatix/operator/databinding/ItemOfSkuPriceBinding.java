/*
 * Binds the item_of_sku_price layout to typed fields: a LinearLayout root holding a RecyclerView
 * and a title TextView. bind is the single place that resolves children. It looks up rv_price and
 * then tv_sku_title, builds the binding only if both exist, and otherwise throws naming the
 * missing id. Nothing here sets an adapter or layout manager on rvPrice.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOfSkuPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvSkuTitle;

  private ItemOfSkuPriceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.rvPrice = rvPrice;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_sku_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both children are absent the error names rv_price rather
      // than tv_sku_title.
      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one or a
      // ClassCastException is thrown.
      return new ItemOfSkuPriceBinding((LinearLayout) rootView, rvPrice, tvSkuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
