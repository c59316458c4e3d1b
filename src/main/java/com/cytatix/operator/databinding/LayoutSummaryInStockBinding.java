/*
 * Gives typed, non-null access to the three TextViews of the in-stock summary layout. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the three children and wraps
 * them, with the root, in a holder whose fields are final.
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
 * Binds layout_summary_in_stock; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutSummaryInStockBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInStockMoney;

  @NonNull
  public final TextView tvInStockOrderCount;

  @NonNull
  public final TextView tvInStockQuantity;

  private LayoutSummaryInStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInStockMoney, @NonNull TextView tvInStockOrderCount,
      @NonNull TextView tvInStockQuantity) {
    this.rootView = rootView;
    this.tvInStockMoney = tvInStockMoney;
    this.tvInStockOrderCount = tvInStockOrderCount;
    this.tvInStockQuantity = tvInStockQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryInStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent for layout parameters only, and attaching is done with addView
   * afterwards. That call requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutSummaryInStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_summary_in_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order tv_in_stock_money, tv_in_stock_order_count,
   * tv_in_stock_quantity, and the first null ends the block. So with the last two missing, the
   * message names tv_in_stock_order_count.
   */
  @NonNull
  public static LayoutSummaryInStockBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_in_stock_money;
      TextView tvInStockMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockMoney == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_order_count;
      TextView tvInStockOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_quantity;
      TextView tvInStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockQuantity == null) {
        break missingId;
      }

      return new LayoutSummaryInStockBinding((LinearLayout) rootView, tvInStockMoney,
          tvInStockOrderCount, tvInStockQuantity);
    }
    // id holds the failing lookup, and its resource name is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
