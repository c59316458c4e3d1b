/*
 * Caches the nine required child views of fragment_warehouse_order alongside its LinearLayout
 * root. Either inflate overload ends in bind. bind resolves ids in declaration order and stops at
 * the first absent one with a NullPointerException naming it; only a full match reaches the
 * private constructor. The bound set mixes platform widgets, two app widget classes and a library
 * tab layout. Apart from that, the object holds only final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds fragment_warehouse_order; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentWarehouseOrderBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout to match the cast in bind; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTab;

  /**
   * The id tv_title also appears in item_of_multiple_choice within the shared R class. Since bind
   * searches only below this root, the two layouts do not interfere.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Only bind calls this, after every argument has passed its null check. Three ImageViews are
   * adjacent, so their order must follow bind's call exactly.
   */
  private FragmentWarehouseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivMenu, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTab, @NonNull TextView tvTitle,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.ivExitSearch = ivExitSearch;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rlTab = rlTab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false so the return value is the inflated root, then attaches
   * manually when asked. That step needs a non-null parent.
   */
  @NonNull
  public static FragmentWarehouseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warehouse_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only view_pager is absent, all eight earlier lookups succeed and the message names
   * view_pager. If cet_search is absent, nothing else is searched.
   */
  @NonNull
  public static FragmentWarehouseOrderBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // once all nine views are found.
      return new FragmentWarehouseOrderBinding((LinearLayout) rootView, cetSearch, commonTabLayout,
          ivExitSearch, ivMenu, ivSearch, llSearch, rlTab, tvTitle, viewPager);
    }
    // Maps the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
