/*
 * Gives typed access to the adapter_stock_product_detail_spec layout, made up of a LinearLayout
 * root and three TextViews. Each entry point ends in bind, which checks the ids in the order
 * tv_spec, tv_spec_stock, tv_spec_title and stops at the first one it cannot find.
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

/**
 * Binds adapter_stock_product_detail_spec; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockProductDetailSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecStock;

  @NonNull
  public final TextView tvSpecTitle;

  /**
   * All three child parameters are TextViews, so only their position tells them apart; keep it in
   * step with the fields and with the constructor call in bind.
   */
  private AdapterStockProductDetailSpecBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpec, @NonNull TextView tvSpecStock, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.tvSpec = tvSpec;
    this.tvSpecStock = tvSpecStock;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view is cached: each call walks the given tree again and returns a new binding, so binding
   * the same row twice gives two objects over the same views.
   */
  @NonNull
  public static AdapterStockProductDetailSpecBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_stock;
      TextView tvSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecStock == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailSpecBinding((LinearLayout) rootView, tvSpec, tvSpecStock,
          tvSpecTitle);
    }
    // For a layout missing only tv_spec_stock, id holds R.id.tv_spec_stock at this point, because
    // the break fires before tv_spec_title is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
