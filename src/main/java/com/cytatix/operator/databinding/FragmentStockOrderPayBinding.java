/*
 * Wraps the inflated fragment_stock_order_pay layout and exposes its RecyclerView and TextView as
 * public final fields. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each required id under the root and builds the binding only when all of them resolve.
 * Otherwise it throws, naming the missing id.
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

/**
 * Binds fragment_stock_order_pay; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final TextView tvNoData;

  private FragmentStockOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIncome, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvIncome = rvIncome;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching it, so parent can supply layout params, and attaches
   * only on request. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentStockOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOrderPayBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_income;
      RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentStockOrderPayBinding((LinearLayout) rootView, rvIncome, tvNoData);
    }
    // Reached only through a break. For example, if rv_income is present but tv_no_data is absent,
    // id holds R.id.tv_no_data and the message ends in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
