/*
 * Collects typed references to twenty child views of fragment_income_flow and to its root. Among
 * them are an AppBarLayout, a SmartRefreshLayout and a RecyclerView from their libraries.
 * Inflating goes through the three-argument inflate, which optionally attaches the root and then
 * calls bind. bind checks each id in a fixed order, throws naming the first absent one, and
 * otherwise builds the instance through the private constructor. The resulting object only holds
 * final references and performs no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_income_flow; every view listed is required, and the root must be a LinearLayout.
 */
public final class FragmentIncomeFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppBarLayout from the Material components library, bound only by id, with no scrolling
   * behaviour set here.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTwoDate;

  /**
   * SmartRefreshLayout is a third-party widget; this class only finds it and leaves any refresh
   * listeners to callers.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomeFlow;

  @NonNull
  public final TextView tvDate;

  /**
   * tvDate, tvDate1 and tvDate2 map to three separate ids, tv_date, tv_date1 and tv_date2, and
   * bind checks each on its own.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this. The twenty-one arguments (the root plus twenty views) must stay in the
   * same order as the call in bind, because several share a type and a swap would still compile.
   */
  private FragmentIncomeFlowBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivDate, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivPayType, @NonNull ImageView ivStore, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llHandler,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvIncomeFlow, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvHandler, @NonNull TextView tvPayType,
      @NonNull TextView tvStore, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivPayType = ivPayType;
    this.ivStore = ivStore;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHandler = llHandler;
    this.llPayType = llPayType;
    this.llStore = llStore;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rvIncomeFlow = rvIncomeFlow;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvHandler = tvHandler;
    this.tvPayType = tvPayType;
    this.tvStore = tvStore;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use the parent's layout params
    // for the root without adding it. Adding is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_income_flow, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, then breaks out of the labeled block if nothing was found. The
   * statements after the block run only on such a break.
   */
  @NonNull
  public static FragmentIncomeFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the field names. If app_bar_layout and tv_total are
      // both absent, only app_bar_layout is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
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

      id = R.id.ll_handler;
      LinearLayout llHandler = ViewBindings.findChildViewById(rootView, id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_income_flow;
      // Typed as the androidx RecyclerView, so any RecyclerView subclass carrying this id also
      // passes the assignment cast.
      RecyclerView rvIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeFlow == null) {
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

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of the root is the last step, so a missing child always wins over a wrong root
      // type in the error reported.
      return new FragmentIncomeFlowBinding((LinearLayout) rootView, appBarLayout, ivDate, ivEmpty,
          ivPayType, ivStore, llDate, llFilter, llHandler, llPayType, llStore, llTwoDate,
          refreshLayout, rvIncomeFlow, tvDate, tvDate1, tvDate2, tvHandler, tvPayType, tvStore,
          tvTotal);
    }
    // Example: with tv_handler absent, id equals R.id.tv_handler here and the message ends in
    // id/tv_handler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
