/*
 * Holds typed references to a product-list filter bar: four ImageViews, four ConstraintLayout
 * sections, four TextViews, two plain Views and the LinearLayout root. inflate builds the layout
 * without attaching it, optionally adds it to a parent, and passes it to bind. bind resolves each
 * child by id in declaration order and stops at the first missing one, throwing a
 * NullPointerException that names it. The root is exposed twice, through getRoot and through
 * llFilter, and both hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * A view binding for the `view_product_list_filter.xml` layout file.
 */
public final class ViewProductListFilterBinding implements ViewBinding {
  /**
   * The same LinearLayout object as llFilter; both come from casting the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPriceDrop;

  @NonNull
  public final ImageView ivSort11;

  @NonNull
  public final ImageView ivSort3;

  /**
   * Not looked up by id. bind assigns the root view itself here, so anything done to llFilter acts
   * on the whole filter bar root.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ConstraintLayout rlCategory;

  @NonNull
  public final ConstraintLayout rlFilterMore;

  @NonNull
  public final ConstraintLayout rlPrice;

  @NonNull
  public final ConstraintLayout rlSort;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSort;

  /**
   * Typed as plain View, so callers get only View methods on it; viewLine below is typed the same
   * way.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  private ViewProductListFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrop,
      @NonNull ImageView ivPriceDrop, @NonNull ImageView ivSort11, @NonNull ImageView ivSort3,
      @NonNull LinearLayout llFilter, @NonNull ConstraintLayout rlCategory,
      @NonNull ConstraintLayout rlFilterMore, @NonNull ConstraintLayout rlPrice,
      @NonNull ConstraintLayout rlSort, @NonNull TextView tvCategory, @NonNull TextView tvFilter,
      @NonNull TextView tvPrice, @NonNull TextView tvSort, @NonNull View view,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.ivPriceDrop = ivPriceDrop;
    this.ivSort11 = ivSort11;
    this.ivSort3 = ivSort3;
    this.llFilter = llFilter;
    this.rlCategory = rlCategory;
    this.rlFilterMore = rlFilterMore;
    this.rlPrice = rlPrice;
    this.rlSort = rlSort;
    this.tvCategory = tvCategory;
    this.tvFilter = tvFilter;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here. With attachToParent true,
    // the root is added afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the id that failed. For example, if rl_price is
    // absent, the four image views, rl_category and rl_filter_more are found, id is set to
    // R.id.rl_price, and the throw below names it.
    missingId: {
      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_price_drop;
      ImageView ivPriceDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDrop == null) {
        break missingId;
      }

      id = R.id.iv_sort11;
      ImageView ivSort11 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort11 == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      // Taken from the root itself rather than by lookup. This cast throws ClassCastException if
      // the root is not a LinearLayout, before any of the later lookups run.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.rl_category;
      ConstraintLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_filter_more;
      ConstraintLayout rlFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterMore == null) {
        break missingId;
      }

      id = R.id.rl_price;
      ConstraintLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      ConstraintLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as llFilter.
      return new ViewProductListFilterBinding((LinearLayout) rootView, ivDrop, ivPriceDrop,
          ivSort11, ivSort3, llFilter, rlCategory, rlFilterMore, rlPrice, rlSort, tvCategory,
          tvFilter, tvPrice, tvSort, view, viewLine);
    }
    // Resolves the failed id to its resource name for the message. An id unknown to the resources
    // throws Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
