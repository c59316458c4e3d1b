/*
 * Gives the choose-customer-debt screen one object holding typed, non-null references to its
 * views, so callers never look views up by id themselves. Callers get an instance from inflate,
 * which builds the layout and hands its root to bind, or they call bind directly on a root they
 * already inflated. bind resolves each id in a fixed order and wraps the bottom subtree in its own
 * LayoutBottomBinding before it builds the object. A missing view stops it with a
 * NullPointerException naming that id. Every field is final, so once built, each one keeps
 * pointing at the same view.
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
 * Binds activity_choose_customer_debt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityChooseCustomerDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding built over the view with id bottom, so that subtree's children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutBottomBinding bottom;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvDebtOrder;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSingle;

  /**
   * Private so that instances only come from bind, which null-checks every reference first.
   */
  private ActivityChooseCustomerDebtBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomBinding bottom, @NonNull ImageView ivGuide,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvDebtOrder, @NonNull SimpleActionBar topBar, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvNoData, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivGuide = ivGuide;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvDebtOrder = rvDebtOrder;
    this.topBar = topBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCustomerDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_* attributes on the root element are not applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCustomerDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, which bind
    // needs; with true it would return parent. The parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_choose_customer_debt, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCustomerDebtBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent, the error names the earliest in
      // this sequence, for example bottom before iv_guide.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The included layout is bound straight away, before the later lookups run, so any failure
      // inside it surfaces ahead of the checks on the views that follow.
      LayoutBottomBinding binding_bottom = LayoutBottomBinding.bind(bottom);

      id = R.id.iv_guide;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment. A
      // view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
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

      id = R.id.rv_debt_order;
      RecyclerView rvDebtOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvDebtOrder == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type gives a ClassCastException, and only when no child is missing.
      return new ActivityChooseCustomerDebtBinding((LinearLayout) rootView, binding_bottom, ivGuide,
          refreshLayout, rlCalendar, rvDebtOrder, topBar, tvDate1, tvDate2, tvNoData, tvSingle);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    // getResourceName turns it into the package:type/entry form, for example ending in
    // id/tv_no_data when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
