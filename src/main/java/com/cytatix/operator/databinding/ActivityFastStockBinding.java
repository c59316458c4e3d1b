/*
 * Binds the activity_fast_stock layout by locating ten children by id under the LinearLayout root
 * and keeping them in final fields. The children are a SimpleActionBar, a SmartRefreshLayout, a
 * RecyclerView, two LinearLayouts, an ImageView and four TextViews. The inflate overloads create
 * the tree and defer to bind, which validates every child before the private constructor runs, so
 * a returned binding never holds a null field.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_fast_stock; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityFastStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  /**
   * tvDate, tvDate1 and tvDate2 are three separate views, bound from tv_date, tv_date1 and
   * tv_date2.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvOrderCountTitle;

  private ActivityFastStockBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView ivDate, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvOrderCountTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivDate = ivDate;
    this.llDate = llDate;
    this.llTwoDate = llTwoDate;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvOrderCountTitle = tvOrderCountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing ViewBinding's View return type, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityFastStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even when not attaching, lets the inflater build LayoutParams that match
    // it. addView below then attaches the root while keeping those params.
    View root = inflater.inflate(R.layout.activity_fast_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastStockBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The block runs ten lookups in field order, action_bar first and tv_order_count_title last,
    // and each assigns id before searching, so on a break id names exactly the view just missed.
    // For example, if ll_two_date is absent, action_bar, iv_date and ll_date have been found, and
    // the six later ids are skipped.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_order_count_title;
      TextView tvOrderCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root cast is the last check and
      // throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityFastStockBinding((LinearLayout) rootView, actionBar, ivDate, llDate,
          llTwoDate, ptrLayout, recyclerView, tvDate, tvDate1, tvDate2, tvOrderCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so both inflate overloads propagate it too, after the
    // tree has been created and, with attachToParent, already added to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
