/*
 * Binds the children of the activity_material_order_placing layout, rooted in a LinearLayout, to
 * typed fields, including a nested binding for the bottom menu subtree. inflate optionally
 * attaches the root to a parent and hands it to bind. bind looks up each id in a fixed order,
 * wraps the bottom menu view in its own binding as soon as it is found, and throws a
 * NullPointerException naming the first id not found. A returned binding therefore has every field
 * set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

/**
 * All fields are final and set once by the private constructor, so this binding and its nested
 * menu binding stay tied to one view tree.
 */
public final class ActivityMaterialOrderPlacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a binding object for the bottom menu subtree rather than the raw view, so callers reach
   * that subtree's children through it.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding bottomMenu;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvSave;

  private ActivityMaterialOrderPlacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProductDetailMenuLayoutBinding bottomMenu,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDel,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llBottom,
      @NonNull CommonTabActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull RelativeLayout rlTab, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomMenu = bottomMenu;
    this.flContainer = flContainer;
    this.ivDel = ivDel;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llBottom = llBottom;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.rlTab = rlTab;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, for layout parameters only. When
    // attachToParent is true the parent must not be null, and any failure in bind comes after the
    // root has already been added.
    View root = inflater.inflate(R.layout.activity_material_order_placing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialOrderPlacingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      // Looked up as a plain View because only the nested binding's bind needs it; the field
      // stores the wrapping binding instead.
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, its exception leaves
      // this method first and fl_container onward are never checked.
      ProductDetailMenuLayoutBinding bottomMenuBinding =
          ProductDetailMenuLayoutBinding.bind(bottomMenu);

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      CommonTabActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all lookups and the nested bind succeed; a
      // root of another type throws a ClassCastException.
      return new ActivityMaterialOrderPlacingBinding((LinearLayout) rootView, appBarLayout,
          bottomMenuBinding, flContainer, ivDel, kpSlidingTabLayout, llBottom, orderPlacingActionbar,
          pdView, rlTab, tvSave);
    }
    // For example, if pd_view is absent, id holds R.id.pd_view, the message ends with the resource
    // name for id/pd_view, and tv_save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
