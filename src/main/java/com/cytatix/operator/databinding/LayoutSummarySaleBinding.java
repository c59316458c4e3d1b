/*
 * Gives typed, non-null access to the six child views of the summary-sale layout: a LinearLayout,
 * a plain View and four TextViews. Both inflate overloads build the tree from
 * R.layout.layout_summary_sale and hand its root to bind. bind resolves each child once and stores
 * them in a holder whose fields are final. Its ids are the same as the first six used by
 * LayoutSaleBinding, but the two classes inflate different layout resources.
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
 * Binds layout_summary_sale; every view listed is required, and the root must be a LinearLayout.
 */
public final class LayoutSummarySaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSaleProfit;

  /**
   * Plain View type, so sale_profit_line may be any view class; only its presence is checked.
   */
  @NonNull
  public final View saleProfitLine;

  @NonNull
  public final TextView tvSaleMoney;

  @NonNull
  public final TextView tvSaleOrderCount;

  @NonNull
  public final TextView tvSaleProfit;

  @NonNull
  public final TextView tvSaleQuantity;

  private LayoutSummarySaleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSaleProfit, @NonNull View saleProfitLine,
      @NonNull TextView tvSaleMoney, @NonNull TextView tvSaleOrderCount,
      @NonNull TextView tvSaleProfit, @NonNull TextView tvSaleQuantity) {
    this.rootView = rootView;
    this.llSaleProfit = llSaleProfit;
    this.saleProfitLine = saleProfitLine;
    this.tvSaleMoney = tvSaleMoney;
    this.tvSaleOrderCount = tvSaleOrderCount;
    this.tvSaleProfit = tvSaleProfit;
    this.tvSaleQuantity = tvSaleQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root element is inflated without its layout_ parameters
   * and is left unattached.
   */
  @NonNull
  public static LayoutSummarySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummarySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_summary_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order, and the first null decides the message. For example, a tree
   * missing only tv_sale_quantity passes five lookups and fails on the last. The root must also be
   * a LinearLayout, which is checked only at the return.
   */
  @NonNull
  public static LayoutSummarySaleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_sale_profit;
      LinearLayout llSaleProfit = ViewBindings.findChildViewById(rootView, id);
      if (llSaleProfit == null) {
        break missingId;
      }

      id = R.id.sale_profit_line;
      View saleProfitLine = ViewBindings.findChildViewById(rootView, id);
      if (saleProfitLine == null) {
        break missingId;
      }

      id = R.id.tv_sale_money;
      TextView tvSaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMoney == null) {
        break missingId;
      }

      id = R.id.tv_sale_order_count;
      TextView tvSaleOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_profit;
      TextView tvSaleProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleProfit == null) {
        break missingId;
      }

      id = R.id.tv_sale_quantity;
      TextView tvSaleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleQuantity == null) {
        break missingId;
      }

      // Reaching this return means all six lookups found views; the cast then throws a
      // ClassCastException for a root that is not a LinearLayout.
      return new LayoutSummarySaleBinding((LinearLayout) rootView, llSaleProfit, saleProfitLine,
          tvSaleMoney, tvSaleOrderCount, tvSaleProfit, tvSaleQuantity);
    }
    // id names the lookup that came back null, converted by getResourceName for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
