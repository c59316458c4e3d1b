/*
 * Wraps an inflated stock_count_order_detail_title view tree and exposes its four required
 * children as typed final fields. The inflate overloads build the tree and pass its root to bind.
 * bind looks each child up by id in declaration order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding has no null fields.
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
 * Binds stock_count_order_detail_title; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class StockCountOrderDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyMiddleCount;

  @NonNull
  public final TextView tvCountProfit;

  @NonNull
  public final TextView tvQtyProfit;

  @NonNull
  public final TextView tvQtyProfitProfit;

  private StockCountOrderDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMiddleCount, @NonNull TextView tvCountProfit,
      @NonNull TextView tvQtyProfit, @NonNull TextView tvQtyProfitProfit) {
    this.rootView = rootView;
    this.lyMiddleCount = lyMiddleCount;
    this.tvCountProfit = tvCountProfit;
    this.tvQtyProfit = tvQtyProfit;
    this.tvQtyProfitProfit = tvQtyProfitProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCountOrderDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCountOrderDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent; the
    // root is added to parent only when asked.
    View root = inflater.inflate(R.layout.stock_count_order_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCountOrderDetailTitleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A lookup that fails breaks out of this block to the error path, and a full set of views
    // returns from inside it.
    missingId: {
      id = R.id.ly_middle_count;
      LinearLayout lyMiddleCount = ViewBindings.findChildViewById(rootView, id);
      if (lyMiddleCount == null) {
        break missingId;
      }

      id = R.id.tv_count_profit;
      TextView tvCountProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProfit == null) {
        break missingId;
      }

      id = R.id.tv_qty_profit;
      TextView tvQtyProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyProfit == null) {
        break missingId;
      }

      id = R.id.tv_qty_profit_profit;
      TextView tvQtyProfitProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyProfitProfit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new StockCountOrderDetailTitleBinding((LinearLayout) rootView, lyMiddleCount,
          tvCountProfit, tvQtyProfit, tvQtyProfitProfit);
    }
    // The id that failed last is still held in id, for example R.id.tv_qty_profit, and its
    // resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
