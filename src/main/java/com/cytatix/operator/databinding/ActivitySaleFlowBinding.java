/*
 * Inflates the activity_sale_flow layout, or wraps an already inflated one, and collects seventeen
 * required descendant views into public final fields. Among them are a RecyclerView and a
 * SmartRefreshLayout from the scwang refresh library. Both inflate overloads end in bind. bind
 * resolves the ids one by one in a fixed order, stops at the first one not found with a
 * NullPointerException naming it, and otherwise passes all seventeen views to the private
 * constructor. No field is reassigned afterwards, so references stay valid as long as the binding
 * is kept.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_sale_flow; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivitySaleFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llProfitAndReceivable;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as the library class, so the layout must declare a SmartRefreshLayout or a subclass
   * under refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomeFlow;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seventeen positional parameters: four ImageViews, three LinearLayouts and seven TextViews
   * share types. The call in bind must keep this exact order, because a swap between same-typed
   * views compiles and binds the wrong widgets.
   */
  private ActivitySaleFlowBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivDate, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llProfitAndReceivable, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvIncomeFlow,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvDate, @NonNull TextView tvOrderCount,
      @NonNull TextView tvProfit, @NonNull TextView tvQuantity, @NonNull TextView tvReceivable,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llDate = llDate;
    this.llProfitAndReceivable = llProfitAndReceivable;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvIncomeFlow = rvIncomeFlow;
    this.tvCancelSearch = tvCancelSearch;
    this.tvDate = tvDate;
    this.tvOrderCount = tvOrderCount;
    this.tvProfit = tvProfit;
    this.tvQuantity = tvQuantity;
    this.tvReceivable = tvReceivable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which is the
    // view bind expects. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sale_flow, parent, false);
    if (attachToParent) {
      // Manual attachment; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // et_search_content is first in the sequence. When several views are missing, the error
      // names whichever comes earliest in this order.
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_profit_and_receivable;
      LinearLayout llProfitAndReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llProfitAndReceivable == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById is generic, so a view with this id but a different class fails the
      // assignment with ClassCastException rather than taking the missing-view path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_income_flow;
      // rv_income_flow must resolve to a RecyclerView for the same reason; only a null result
      // leads to the labelled break.
      RecyclerView rvIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeFlow == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // R.id.tv_order_count is the same id that ActivitySaleBinding looks up. Lookups are scoped
      // to rootView, so the two layouts do not interfere.
      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Last lookup. Example: if only tv_title is missing, sixteen lookups succeed first and the
      // error names tv_title.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all seventeen views non-null. The cast is the final check, so a root
      // that is not a LinearLayout fails here with ClassCastException.
      return new ActivitySaleFlowBinding((LinearLayout) rootView, etSearchContent, ivBack, ivDate,
          ivEmpty, ivSearch, llDate, llProfitAndReceivable, llSearch, refreshLayout, rvIncomeFlow,
          tvCancelSearch, tvDate, tvOrderCount, tvProfit, tvQuantity, tvReceivable, tvTitle);
    }
    // getResourceName converts the integer id into package:id/entry form, for example
    // package:id/tv_title, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
