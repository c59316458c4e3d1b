/*
 * Wraps activity_in_stock_orderplacing in a holder of seven required views, among them an
 * AppBarLayout, a CommonTabActionBar, a ProductDetailView and a CustomScrollViewPager. inflate
 * builds the tree and delegates to bind, which resolves the ids in alphabetical order and passes
 * all seven to the private constructor. A missing id stops bind with a NullPointerException naming
 * it, so no binding exists with a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_in_stock_orderplacing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityInStockOrderplacingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the LinearLayout cast in bind is applied to it after all seven
   * lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Argument order matches the field order and the order of lookups in bind; reordering here means
   * reordering the call at the end of bind.
   */
  private ActivityInStockOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llBottom,
      @NonNull CommonTabActionBar orderPlacingActionbar,
      @NonNull ProductDetailView pdView, @NonNull TextView tvSave,
      @NonNull TextView tvTotalStock, @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llBottom = llBottom;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.tvSave = tvSave;
    this.tvTotalStock = tvTotalStock;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the inflater call. The addView below handles attachToParent and
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_in_stock_orderplacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStockOrderplacingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Worked case: if app_bar_layout and ll_bottom are present but order_placing_actionbar is
    // absent, the third test breaks out with id set to R.id.order_placing_actionbar, and pd_view
    // through view_pager are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      // The assignment casts to CommonTabActionBar, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      CommonTabActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityInStockOrderplacingBinding((LinearLayout) rootView, appBarLayout, llBottom,
          orderPlacingActionbar, pdView, tvSave, tvTotalStock, viewPager);
    }
    // Resolves the failing integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
