/*
 * Turns the activity_supplier_finance_flow layout into a binding holding 38 typed child views.
 * Both inflate overloads build the tree and pass it to bind. bind checks each id in declaration
 * order and leaves through a labelled break at the first null result. When every lookup succeeds,
 * the private constructor receives all 38 views plus the root in one call, so no partly filled
 * binding is ever returned. Fields are final and set once; repeated bind calls on the same tree
 * produce separate bindings that refer to the same views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_supplier_finance_flow; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySupplierFinanceFlowBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind casts the given view to LinearLayout only
   * after every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Declared as ConstraintLayout, unlike the other ll-prefixed fields, so the ll_sort element must
   * be a ConstraintLayout or subclass or bind fails at this lookup with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout lyBottomSum;

  @NonNull
  public final LinearLayout lyFlowBottomSum;

  @NonNull
  public final LinearLayout lyFlowSummary;

  @NonNull
  public final LinearLayout lyRowTitleWrap;

  /**
   * The refresh container comes from the SmartRefreshLayout library; this binding only holds the
   * reference and sets no listeners on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound as CommonTabActionBar under the shared top_bar id; the lookup is confined to this
   * rootView, so another layout using top_bar with another class does not conflict.
   */
  @NonNull
  public final CommonTabActionBar topBar;

  @NonNull
  public final TextView tvCurrentPeriodDebt;

  /**
   * Each value field in these pairs and its Text companion are separate required ids, so removing
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvCurrentPeriodDebtText;

  @NonNull
  public final TextView tvDate;

  /**
   * tv_date, tv_date1 and tv_date2 are three distinct ids checked in that order, so with tv_date
   * present and tv_date1 absent, the message names tv_date1.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDateEndDebt;

  @NonNull
  public final TextView tvDateEndDebtText;

  @NonNull
  public final TextView tvDateStartDebt;

  @NonNull
  public final TextView tvDateStartDebtText;

  /**
   * The only NumberTextView here; narrowing the type gives callers that widget's API directly, and
   * a plain TextView under tv_debt would break the assignment in bind.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvFilter;

  /**
   * The Flow-prefixed fields repeat the names of earlier fields but resolve their own ids, so
   * filling one group never touches the matching view in the other.
   */
  @NonNull
  public final TextView tvFlowCurrentPeriodDebt;

  @NonNull
  public final TextView tvFlowCurrentPeriodDebtText;

  @NonNull
  public final TextView tvFlowDateEndDebt;

  @NonNull
  public final TextView tvFlowDateEndDebtText;

  @NonNull
  public final TextView tvFlowDateStartDebt;

  @NonNull
  public final TextView tvFlowDateStartDebtText;

  @NonNull
  public final TextView tvFlowDebt;

  @NonNull
  public final TextView tvFlowReceivable;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check.
   */
  private ActivitySupplierFinanceFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDate, @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull ConstraintLayout llSort, @NonNull LinearLayout llSummary,
      @NonNull LinearLayout lyBottomSum, @NonNull LinearLayout lyFlowBottomSum,
      @NonNull LinearLayout lyFlowSummary, @NonNull LinearLayout lyRowTitleWrap,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull CommonTabActionBar topBar, @NonNull TextView tvCurrentPeriodDebt,
      @NonNull TextView tvCurrentPeriodDebtText, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDateEndDebt,
      @NonNull TextView tvDateEndDebtText, @NonNull TextView tvDateStartDebt,
      @NonNull TextView tvDateStartDebtText, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvFilter, @NonNull TextView tvFlowCurrentPeriodDebt,
      @NonNull TextView tvFlowCurrentPeriodDebtText, @NonNull TextView tvFlowDateEndDebt,
      @NonNull TextView tvFlowDateEndDebtText, @NonNull TextView tvFlowDateStartDebt,
      @NonNull TextView tvFlowDateStartDebtText, @NonNull TextView tvFlowDebt,
      @NonNull TextView tvFlowReceivable, @NonNull TextView tvNoData,
      @NonNull TextView tvReceivable, @NonNull TextView tvReceived, @NonNull TextView tvSort,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.llSummary = llSummary;
    this.lyBottomSum = lyBottomSum;
    this.lyFlowBottomSum = lyFlowBottomSum;
    this.lyFlowSummary = lyFlowSummary;
    this.lyRowTitleWrap = lyRowTitleWrap;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCurrentPeriodDebt = tvCurrentPeriodDebt;
    this.tvCurrentPeriodDebtText = tvCurrentPeriodDebtText;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDateEndDebt = tvDateEndDebt;
    this.tvDateEndDebtText = tvDateEndDebtText;
    this.tvDateStartDebt = tvDateStartDebt;
    this.tvDateStartDebtText = tvDateStartDebtText;
    this.tvDebt = tvDebt;
    this.tvFilter = tvFilter;
    this.tvFlowCurrentPeriodDebt = tvFlowCurrentPeriodDebt;
    this.tvFlowCurrentPeriodDebtText = tvFlowCurrentPeriodDebtText;
    this.tvFlowDateEndDebt = tvFlowDateEndDebt;
    this.tvFlowDateEndDebtText = tvFlowDateEndDebtText;
    this.tvFlowDateStartDebt = tvFlowDateStartDebt;
    this.tvFlowDateStartDebtText = tvFlowDateStartDebtText;
    this.tvFlowDebt = tvFlowDebt;
    this.tvFlowReceivable = tvFlowReceivable;
    this.tvNoData = tvNoData;
    this.tvReceivable = tvReceivable;
    this.tvReceived = tvReceived;
    this.tvSort = tvSort;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierFinanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_* attributes are not turned into LayoutParams, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierFinanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets its LayoutParams type apply to the root; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_supplier_finance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierFinanceFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any break lands after this block with id naming the failed lookup; lookups cover only the
    // descendants of rootView, so the root's own id never matches.
    missingId: {
      // Order matters only for the error: the first null in this sequence is the id reported, and
      // later ids are not checked.
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ly_bottom_sum;
      LinearLayout lyBottomSum = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomSum == null) {
        break missingId;
      }

      id = R.id.ly_flow_bottom_sum;
      LinearLayout lyFlowBottomSum = ViewBindings.findChildViewById(rootView, id);
      if (lyFlowBottomSum == null) {
        break missingId;
      }

      id = R.id.ly_flow_summary;
      LinearLayout lyFlowSummary = ViewBindings.findChildViewById(rootView, id);
      if (lyFlowSummary == null) {
        break missingId;
      }

      id = R.id.ly_row_title_wrap;
      LinearLayout lyRowTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyRowTitleWrap == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Like every lookup here, the generic call performs an unchecked cast, so a layout element
      // of another class fails at this assignment rather than as a missing view.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // If both top_bar and tv_current_period_debt were absent, only top_bar would be named,
      // because the block exits at the first failure.
      CommonTabActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt;
      TextView tvCurrentPeriodDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodDebt == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt_text;
      TextView tvCurrentPeriodDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt;
      TextView tvDateEndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt_text;
      TextView tvDateEndDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt;
      TextView tvDateStartDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt_text;
      TextView tvDateStartDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartDebtText == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      // Checked after the date views, so a layout missing tv_debt still gets through the first 21
      // lookups before failing here.
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_flow_current_period_debt;
      TextView tvFlowCurrentPeriodDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowCurrentPeriodDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_current_period_debt_text;
      TextView tvFlowCurrentPeriodDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowCurrentPeriodDebtText == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_end_debt;
      TextView tvFlowDateEndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateEndDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_end_debt_text;
      TextView tvFlowDateEndDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateEndDebtText == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_start_debt;
      TextView tvFlowDateStartDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateStartDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_start_debt_text;
      TextView tvFlowDateStartDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateStartDebtText == null) {
        break missingId;
      }

      id = R.id.tv_flow_debt;
      TextView tvFlowDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_receivable;
      TextView tvFlowReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowReceivable == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeed; a root that is not a LinearLayout then fails
      // with ClassCastException on this cast.
      return new ActivitySupplierFinanceFlowBinding((LinearLayout) rootView, ivDate, llDate,
          llFilter, llSort, llSummary, lyBottomSum, lyFlowBottomSum, lyFlowSummary, lyRowTitleWrap,
          refreshLayout, rvList, topBar, tvCurrentPeriodDebt, tvCurrentPeriodDebtText, tvDate,
          tvDate1, tvDate2, tvDateEndDebt, tvDateEndDebtText, tvDateStartDebt, tvDateStartDebtText,
          tvDebt, tvFilter, tvFlowCurrentPeriodDebt, tvFlowCurrentPeriodDebtText, tvFlowDateEndDebt,
          tvFlowDateEndDebtText, tvFlowDateStartDebt, tvFlowDateStartDebtText, tvFlowDebt,
          tvFlowReceivable, tvNoData, tvReceivable, tvReceived, tvSort, tvTitle1, tvTitle2,
          tvTitle3);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_title3 produces a
    // message ending in id/tv_title3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
