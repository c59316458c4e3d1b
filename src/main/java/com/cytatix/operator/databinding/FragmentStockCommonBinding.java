/*
 * Maps the fragment_stock_common layout onto six final fields: an AppBarLayout, a
 * ConstraintLayout, a SmartRefreshLayout, a RecyclerView and two TextViews. Both inflate overloads
 * end in bind. Bind resolves the ids in field order and throws on the first one that is absent,
 * before any object is built.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_stock_common; every view listed is required, and the root must be a LinearLayout.
 */
public final class FragmentStockCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The view under ll_sort must be a ConstraintLayout or a subclass, or bind throws
   * ClassCastException when it assigns the lookup.
   */
  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortNum;

  /**
   * Private, so only bind creates an instance, and only after all six lookups have succeeded.
   */
  private FragmentStockCommonBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout llSort,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSort, @NonNull TextView tvSortNum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llSort = llSort;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvSort = tvSort;
    this.tvSortNum = tvSortNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_stock_common, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView and never returns a binding with missing fields. A missing
   * id or a wrong view type throws.
   */
  @NonNull
  public static FragmentStockCommonBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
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

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type surfaces
      // here as ClassCastException.
      return new FragmentStockCommonBinding((LinearLayout) rootView, appBarLayout, llSort,
          ptrLayout, recyclerView, tvSort, tvSortNum);
    }
    // For example, if tv_sort is missing, id stops at R.id.tv_sort and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
