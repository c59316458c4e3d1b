/*
 * Binds the supplier balance-flow layout, giving code typed access to seventeen required views.
 * These are an action bar, a SmartRefreshLayout, a RecyclerView, several LinearLayouts and a
 * RelativeLayout, plus an image view and text views. Either inflate overload builds the tree and
 * delegates to bind. Bind looks up ids in field order and throws on the first absent one;
 * otherwise it passes all views to the private constructor. The resulting object has no behaviour
 * beyond getRoot and only holds references into that tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_supplier_balance_flow; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySupplierBalanceFlowBinding implements ViewBinding {
  /**
   * Kept apart from the child fields; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled only after bind's null check, so readers need no null
   * test.
   */
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvBalanceFlow;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * tv_date1 and tv_date2 are separate ids checked one after the other. If only tv_date2 is
   * missing, tv_date1 passes and the error names tv_date2.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalFlow;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvType;

  /**
   * Most parameters share a type: eight are TextViews and four are LinearLayouts. The compiler
   * cannot catch a swapped pair, so bind's call must keep this exact order.
   */
  private ActivitySupplierBalanceFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout llData, @NonNull LinearLayout llSummary,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvBalanceFlow, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvNoData,
      @NonNull TextView tvSingle, @NonNull TextView tvTotalExpense, @NonNull TextView tvTotalFlow,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llData = llData;
    this.llSummary = llSummary;
    this.llTop = llTop;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvBalanceFlow = rvBalanceFlow;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvSingle = tvSingle;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalFlow = tvTotalFlow;
    this.tvTotalIncome = tvTotalIncome;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ActivitySupplierBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static ActivitySupplierBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of the inflater call so that it returns the layout root. The parent,
    // if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_supplier_balance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root view rather than a layout id, so it can also bind a tree inflated elsewhere.
   * findChildViewById searches below that root and finds nothing if the root is not a ViewGroup.
   */
  @NonNull
  public static ActivitySupplierBalanceFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rv_balance_flow;
      RecyclerView rvBalanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceFlow == null) {
        break missingId;
      }

      // Example: with simple_text_action_bar missing, the eight earlier lookups pass and the break
      // fires with id set to simple_text_action_bar. The remaining text views are never looked up.
      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_flow;
      TextView tvTotalFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlow == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySupplierBalanceFlowBinding((LinearLayout) rootView, ivType, llData,
          llSummary, llTop, llType, refreshLayout, rlCalendar, rvBalanceFlow, simpleTextActionBar,
          tvDate1, tvDate2, tvNoData, tvSingle, tvTotalExpense, tvTotalFlow, tvTotalIncome, tvType);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
