/*
 * Wraps the activity_repair_order_placing layout in a ViewBinding whose final fields give typed
 * access to its app bar, sliding tab strip, product detail view, container and bottom bar, plus a
 * nested binding for the bottom menu. Instances come only from inflate or bind, because the
 * constructor is private. inflate builds the view tree and passes it to bind, which looks up every
 * required child and either returns a fully populated binding or throws if any one of them is
 * absent. Once built, the binding holds view references and keeps no other state.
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

public final class ActivityRepairOrderPlacingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Unlike the other fields, this is a whole nested binding built in bind from the view with ID
   * bottom_menu, so the menu's children are reached through it rather than directly.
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
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * left null.
   */
  private ActivityRepairOrderPlacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProductDetailMenuLayoutBinding bottomMenu,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDel,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llBottom,
      @NonNull CommonTabActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull RelativeLayout rlTab, @NonNull TextView tvAmount, @NonNull TextView tvSave) {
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
    this.tvAmount = tvAmount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static ActivityRepairOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view, so it returns the layout root
    // rather than parent, while a non-null parent still supplies layout params; a true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_repair_order_placing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderPlacingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the resource that was just tried.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Wraps the included menu view in its own binding before the remaining lookups continue.
      ProductDetailMenuLayoutBinding bindingBottomMenu = ProductDetailMenuLayoutBinding.bind(bottomMenu);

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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityRepairOrderPlacingBinding((LinearLayout) rootView, appBarLayout,
          bindingBottomMenu, flContainer, ivDel, kpSlidingTabLayout, llBottom, orderPlacingActionbar,
          pdView, rlTab, tvAmount, tvSave);
    }
    // Example: if app_bar_layout and bottom_menu are found but fl_container is not, id is
    // R.id.fl_container here, and the message ends with a name of the form package:id/fl_container
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
