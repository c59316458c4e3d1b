/*
 * Binds the views of the stock count product search list layout to typed fields, following the
 * same path as the other binding. inflate always inflates detached, optionally adds the root to
 * the parent, then calls bind. bind looks up twelve child views by id in a fixed order and throws
 * at the first absent one, naming its id. The public root field is the layout root itself rather
 * than a looked-up child, so it and getRoot return the same object.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class FragmentStockCountSearchProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivCategoryDrop;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivUnStockDrop;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlCategory;

  @NonNull
  public final ConstraintLayout rlUnStock;

  /**
   * This is the same object as rootView. It is public so callers can use the root directly, while
   * rootView backs getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvUnStock;

  private FragmentStockCountSearchProductListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hint, @NonNull ImageView ivCategoryDrop, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivUnStockDrop, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rlCategory, @NonNull ConstraintLayout rlUnStock,
      @NonNull LinearLayout root, @NonNull TextView tvCategory, @NonNull TextView tvUnStock) {
    this.rootView = rootView;
    this.hint = hint;
    this.ivCategoryDrop = ivCategoryDrop;
    this.ivEmptyImage = ivEmptyImage;
    this.ivUnStockDrop = ivUnStockDrop;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlCategory = rlCategory;
    this.rlUnStock = rlUnStock;
    this.root = root;
    this.tvCategory = tvCategory;
    this.tvUnStock = tvUnStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockCountSearchProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards, so bind receives the layout root and not the
   * parent. The parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentStockCountSearchProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_count_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. It is cast without a type check when root is
   * taken.
   */
  @NonNull
  public static FragmentStockCountSearchProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_category_drop;
      ImageView ivCategoryDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryDrop == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_un_stock_drop;
      ImageView ivUnStockDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivUnStockDrop == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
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

      id = R.id.rl_category;
      ConstraintLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_un_stock;
      ConstraintLayout rlUnStock = ViewBindings.findChildViewById(rootView, id);
      if (rlUnStock == null) {
        break missingId;
      }

      // root is taken by casting rootView rather than by lookup, since findChildViewById never
      // matches rootView itself. A root of another type throws ClassCastException here, before
      // tv_category is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_un_stock;
      TextView tvUnStock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnStock == null) {
        break missingId;
      }

      // The same object is passed twice, once as rootView and once as root.
      return new FragmentStockCountSearchProductListBinding((LinearLayout) rootView, hint,
          ivCategoryDrop, ivEmptyImage, ivUnStockDrop, llEmpty, llFilter, ptrLayout, recyclerView,
          rlCategory, rlUnStock, root, tvCategory, tvUnStock);
    }
    // id still names the failing lookup; for example, it is R.id.rl_un_stock if that view is
    // absent. Taking root by cast sets no id, so it can never be the reported one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
