/*
 * Binds layout_count's three required TextViews to the LinearLayout root. inflate leads to bind,
 * which checks tv_loss, tv_profit and tv_stock_count in that order. The first id not found raises
 * a NullPointerException naming it, so no instance is built with a missing view.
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
 * Binds layout_count; every view listed is required, and the root must be a LinearLayout.
 */
public final class LayoutCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvStockCount;

  /**
   * All three view parameters are TextViews, so swapped arguments would compile silently; bind
   * passes them in lookup order.
   */
  private LayoutCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoss,
      @NonNull TextView tvProfit, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.tvLoss = tvLoss;
    this.tvProfit = tvProfit;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the returned root is the layout's own. Manual
    // attachment needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_profit is missing, tv_loss passes, id holds R.id.tv_profit at the break, and
   * tv_stock_count is never searched.
   */
  @NonNull
  public static LayoutCountBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_loss;
      TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutCountBinding((LinearLayout) rootView, tvLoss, tvProfit, tvStockCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
