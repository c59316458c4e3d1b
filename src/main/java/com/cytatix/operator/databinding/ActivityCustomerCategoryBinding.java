/*
 * Binds the customer category layout into one object: a ConstraintLayout root holding a search
 * row, a list and an action bar. inflate builds the tree from R.layout.activity_customer_category
 * and hands the root to bind. bind looks up the six required children in a fixed order and
 * constructs the binding only if every lookup succeeds. Otherwise it throws, naming the first
 * child that is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCustomerCategoryBinding implements ViewBinding {
  /**
   * Holds the layout root. bind casts the root to ConstraintLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is a nested ConstraintLayout found by id among the children, separate from rootView even
   * though it has the same type.
   */
  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private, so instances are built only by bind after all six lookups. The two ImageView
   * arguments share a type, so swapping them would compile but bind the wrong icons.
   */
  private ActivityCustomerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout llSearch,
      @NonNull RecyclerView rvList, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws.
   */
  @NonNull
  public static ActivityCustomerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs. parent
    // still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.activity_customer_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in this order, so when several are missing only the first is reported.
    // For example, if both iv_search and top_bar are absent, the message names iv_search.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after all six views were found.
      return new ActivityCustomerCategoryBinding((ConstraintLayout) rootView, cetSearch,
          ivExitSearch, ivSearch, llSearch, rvList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
