/*
 * Holds typed references to the views of the fragment_pay_flow layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each of the 21 child views by ID in a fixed order and passes them all to the private
 * constructor; callers can also call bind directly on a view inflated elsewhere. Because the
 * constructor is private, instances come only from bind. After that the object keeps no state
 * beyond these final references, and getRoot returns the same root view that was bound.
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

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPayFlowBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reached through getRoot. bind casts it to
   * LinearLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final ImageView ivMoneyType;

  @NonNull
  public final ImageView ivPayType;

  /**
   * Like every public field here, it is non-null once constructed, because bind throws before
   * construction if its ID is not found under the root.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llMoneyType;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llTwoDate;

  /**
   * SmartRefreshLayout comes from a third-party library and is looked up by the ID refreshLayout,
   * not by a snake_case name like the other views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomeFlow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotal;

  /**
   * Stores the references exactly as given and checks none of them, since bind, its only caller,
   * has already rejected any null child.
   */
  private FragmentPayFlowBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivDate, @NonNull ImageView ivEmpty, @NonNull ImageView ivHandler,
      @NonNull ImageView ivMoneyType, @NonNull ImageView ivPayType, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llHandler,
      @NonNull LinearLayout llMoneyType, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvIncomeFlow, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvHandler, @NonNull TextView tvMoneyType,
      @NonNull TextView tvPayType, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivHandler = ivHandler;
    this.ivMoneyType = ivMoneyType;
    this.ivPayType = ivPayType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHandler = llHandler;
    this.llMoneyType = llMoneyType;
    this.llPayType = llPayType;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rvIncomeFlow = rvIncomeFlow;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvHandler = tvHandler;
    this.tvMoneyType = tvMoneyType;
    this.tvPayType = tvPayType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attaching, so the root
   * gets no layout params generated from a container.
   */
  @NonNull
  public static FragmentPayFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so it can build matching layout params for the root.
    // Passing false and adding the view by hand below means inflate returns the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_pay_flow, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if an ID is missing the exception is thrown even though
    // the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPayFlowBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the exception if it is missing.
    int id;
    // Each step sets id before its lookup and breaks out of missingId on null, so when control
    // falls past the block, id names the view that failed. For example, if iv_date is absent,
    // app_bar_layout was found, id holds R.id.iv_date, and no later view is searched. The first
    // missing view in this order is the one reported.
    missingId: {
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

      id = R.id.iv_handler;
      ImageView ivHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivHandler == null) {
        break missingId;
      }

      id = R.id.iv_money_type;
      ImageView ivMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyType == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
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

      id = R.id.ll_money_type;
      LinearLayout llMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyType == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_income_flow;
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

      id = R.id.tv_money_type;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view. The cast requires the bound root to be a
      // LinearLayout.
      return new FragmentPayFlowBinding((LinearLayout) rootView, appBarLayout, ivDate, ivEmpty,
          ivHandler, ivMoneyType, ivPayType, llDate, llFilter, llHandler, llMoneyType, llPayType,
          llTwoDate, refreshLayout, rvIncomeFlow, tvDate, tvDate1, tvDate2, tvHandler, tvMoneyType,
          tvPayType, tvTotal);
    }
    // getResourceName turns the integer ID into its full name in the form package:id/entry, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
