/*
 * Binds the product-selection screen layout, exposing its fourteen child views, among them a
 * search field, category lists, a tab strip and a pager, as final fields. inflate builds the tree
 * from R.layout.activity_select_product and hands the root to bind; bind can also be called on a
 * tree inflated elsewhere. bind searches for each ID in turn and, at the first miss, throws a
 * NullPointerException carrying that view's resource name. The private constructor is only called
 * once all fourteen views are found, so an instance never holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivitySelectProductBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one or binding ends
   * in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view kind carrying this ID.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchKey;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlThreeLevelCategory;

  @NonNull
  public final RecyclerView rvCategoryFilter;

  @NonNull
  public final RecyclerView rvThreeLevelCategory;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so bind, which checks every view first, is the only caller.
   */
  private ActivitySelectProductBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull ClearableEditText etSearch, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivDrop, @NonNull ImageView ivScan, @NonNull ImageView ivSearchKey,
      @NonNull View line, @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlThreeLevelCategory,
      @NonNull RecyclerView rvCategoryFilter, @NonNull RecyclerView rvThreeLevelCategory,
      @NonNull SimpleActionBar simpleActionbar, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivDrop = ivDrop;
    this.ivScan = ivScan;
    this.ivSearchKey = ivSearchKey;
    this.line = line;
    this.llSearch = llSearch;
    this.rlThreeLevelCategory = rlThreeLevelCategory;
    this.rvCategoryFilter = rvCategoryFilter;
    this.rvThreeLevelCategory = rvThreeLevelCategory;
    this.simpleActionbar = simpleActionbar;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is neither attached nor given parent layout params, and
    // the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_select_product, parent, false);
    // When this flag is true parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the ID being searched, so the message always names the first absent view in this
    // order.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_key;
      ImageView ivSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchKey == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_three_level_category;
      RelativeLayout rlThreeLevelCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeLevelCategory == null) {
        break missingId;
      }

      id = R.id.rv_category_filter;
      RecyclerView rvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.rv_three_level_category;
      RecyclerView rvThreeLevelCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvThreeLevelCategory == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      // These two IDs use camel case unlike the rest, so they must match the layout's ID names
      // exactly as written.
      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when none of the fourteen lookups broke out of the block.
      return new ActivitySelectProductBinding((RelativeLayout) rootView, bg, etSearch,
          fragmentContainer, ivDrop, ivScan, ivSearchKey, line, llSearch, rlThreeLevelCategory,
          rvCategoryFilter, rvThreeLevelCategory, simpleActionbar, slidingTabLayout, viewPager);
    }
    // Converts the numeric ID left in id into a name like package:id/iv_scan so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
