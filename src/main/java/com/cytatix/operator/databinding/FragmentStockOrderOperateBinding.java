/*
 * Maps the fragment_stock_order_operate layout onto a RecyclerView and a TextView, both required.
 * Both inflate overloads pass the inflated root to bind, which builds the object only when both
 * views are found.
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
 * Binds fragment_stock_order_operate; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockOrderOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called only from bind, once both views have been found.
   */
  private FragmentStockOrderOperateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOperate, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvOperate = rvOperate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockOrderOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOrderOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach stays false so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_stock_order_operate, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOrderOperateBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting the root last means a missing view is reported before a wrong root type.
      return new FragmentStockOrderOperateBinding((LinearLayout) rootView, rvOperate, tvNoData);
    }
    // If rv_operate is absent, id still holds R.id.rv_operate, so the message names rv_operate
    // even when tv_no_data is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
