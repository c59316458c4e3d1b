/*
 * Binds the point-detail layout: a ConstraintLayout holding a clearable search field, date
 * controls made of an image, three text views and three linear layouts, a SmartRefreshLayout, a
 * RecyclerView and an action bar. inflate builds R.layout.activity_point_detail and passes its
 * root to bind. bind resolves the eleven child views by id in the order the fields are declared,
 * and either returns the holder or throws a NullPointerException naming the first id it could not
 * find.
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
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPointDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given view, so the layout's top-level
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  /**
   * Stores the references as given; bind guarantees that none are null before calling it.
   */
  private ActivityPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivDate,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTop, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecycler,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivDate = ivDate;
    this.llDate = llDate;
    this.llTop = llTop;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.topBar = topBar;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, while false makes inflate return the new root,
    // which bind needs to search.
    View root = inflater.inflate(R.layout.activity_point_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view that has this layout's ids below it, so it can bind a view that was
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityPointDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the failing id for the error message.
    int id;
    // A break from any check skips the constructor call and falls through to the throw; reaching
    // the return means all eleven views were found.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // lookup has succeeded.
      return new ActivityPointDetailBinding((ConstraintLayout) rootView, cetSearch, ivDate, llDate,
          llTop, llTwoDate, refreshLayout, rvRecycler, topBar, tvDate, tvDate1, tvDate2);
    }
    // If ll_top is absent while cet_search, iv_date and ll_date are found, id is R.id.ll_top here,
    // and the message ends with the full resource name in package:id/ll_top form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
