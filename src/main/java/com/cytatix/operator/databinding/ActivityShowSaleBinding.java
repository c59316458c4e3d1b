/*
 * Wraps the sales display layout's required views: three LinearLayouts, three ImageViews and a top
 * bar. Either inflate overload ends in bind, which fetches the seven views in a fixed order. The
 * first id not found ends the search with an exception naming it, and only a complete set reaches
 * the private constructor. The binding keeps only these final references and no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_show_sale; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityShowSaleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the child views are public final fields that
   * callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final ImageView ivDisplaySales;

  @NonNull
  public final ImageView ivDisplayTimes;

  @NonNull
  public final LinearLayout llBlank;

  @NonNull
  public final LinearLayout llDisplaySales;

  @NonNull
  public final LinearLayout llDisplayTimes;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityShowSaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlank,
      @NonNull ImageView ivDisplaySales, @NonNull ImageView ivDisplayTimes,
      @NonNull LinearLayout llBlank, @NonNull LinearLayout llDisplaySales,
      @NonNull LinearLayout llDisplayTimes, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.ivBlank = ivBlank;
    this.ivDisplaySales = ivDisplaySales;
    this.ivDisplayTimes = ivDisplayTimes;
    this.llBlank = llBlank;
    this.llDisplaySales = llDisplaySales;
    this.llDisplayTimes = llDisplayTimes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root cannot become layout params, so the root
    // gets params only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root rather than the parent. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSaleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run in the order listed, so if both ll_blank and top_bar are absent, the exception
    // names ll_blank, the first miss.
    missingId: {
      id = R.id.iv_blank;
      ImageView ivBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivBlank == null) {
        break missingId;
      }

      id = R.id.iv_display_sales;
      ImageView ivDisplaySales = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplaySales == null) {
        break missingId;
      }

      id = R.id.iv_display_times;
      ImageView ivDisplayTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayTimes == null) {
        break missingId;
      }

      id = R.id.ll_blank;
      LinearLayout llBlank = ViewBindings.findChildViewById(rootView, id);
      if (llBlank == null) {
        break missingId;
      }

      id = R.id.ll_display_sales;
      LinearLayout llDisplaySales = ViewBindings.findChildViewById(rootView, id);
      if (llDisplaySales == null) {
        break missingId;
      }

      id = R.id.ll_display_times;
      LinearLayout llDisplayTimes = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayTimes == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a non-LinearLayout root shows up as
      // ClassCastException only when no id was missing.
      return new ActivityShowSaleBinding((LinearLayout) rootView, ivBlank, ivDisplaySales,
          ivDisplayTimes, llBlank, llDisplaySales, llDisplayTimes, topBar);
    }
    // id still holds the lookup that failed, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
