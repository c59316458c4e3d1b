/*
 * Binds the activity_orderplacing layout, including an included sub-layout under bottom_menu that
 * is wrapped in its own ProductDetailMenuLayoutBinding. inflate builds the layout, attaches it to
 * a parent only on request, and defers to bind. bind looks up fifteen children in a fixed
 * sequence, breaks out at the first null, and throws NullPointerException with that id's resource
 * name. The constructor is reached only when all lookups succeed, so every public field of a built
 * binding is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityOrderplacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding object rather than the included view; the view found under bottom_menu
   * is not stored as a separate field.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding bottomMenu;

  @NonNull
  public final CheckBox cbExcludeStock;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCbExcludeStock;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlExcludeStock;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private and called only from bind. Two ImageView, two LinearLayout, two RelativeLayout and two
   * TextView parameters sit side by side, so the call in bind must keep the same order or
   * same-typed views get swapped without a compile error.
   */
  private ActivityOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProductDetailMenuLayoutBinding bottomMenu,
      @NonNull CheckBox cbExcludeStock, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivDel, @NonNull ImageView ivQuery,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCbExcludeStock, @NonNull CommonTabActionBar orderPlacingActionbar,
      @NonNull ProductDetailView pdView, @NonNull RelativeLayout rlExcludeStock,
      @NonNull RelativeLayout rlTab, @NonNull TextView tvSave, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomMenu = bottomMenu;
    this.cbExcludeStock = cbExcludeStock;
    this.flContainer = flContainer;
    this.ivDel = ivDel;
    this.ivQuery = ivQuery;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llBottom = llBottom;
    this.llCbExcludeStock = llCbExcludeStock;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.rlExcludeStock = rlExcludeStock;
    this.rlTab = rlTab;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Covariant override returning the LinearLayout that the whole layout hangs from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, letting bind cast
    // it; attaching happens separately and only when requested.
    View root = inflater.inflate(R.layout.activity_orderplacing, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderplacingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block exits at the first null with id still naming that view; bottom_menu is
    // null-checked before its nested binding is created.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      // Fetched as a plain View because it is wrapped by its own binding class rather than stored
      // directly.
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The children of the included layout are not checked in this block; they are left to
      // ProductDetailMenuLayoutBinding.bind, which runs before the remaining lookups below.
      ProductDetailMenuLayoutBinding bottomMenuBinding = ProductDetailMenuLayoutBinding.bind(bottomMenu);

      id = R.id.cb_exclude_stock;
      CheckBox cbExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (cbExcludeStock == null) {
        break missingId;
      }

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

      id = R.id.iv_query;
      ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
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

      id = R.id.ll_cb_exclude_stock;
      LinearLayout llCbExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (llCbExcludeStock == null) {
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

      id = R.id.rl_exclude_stock;
      RelativeLayout rlExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (rlExcludeStock == null) {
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

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reaching here means all fifteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrderplacingBinding((LinearLayout) rootView, appBarLayout,
          bottomMenuBinding, cbExcludeStock, flContainer, ivDel, ivQuery, kpSlidingTabLayout,
          llBottom, llCbExcludeStock, orderPlacingActionbar, pdView, rlExcludeStock, rlTab, tvSave,
          tvTotalMoney);
    }
    // Example: if iv_query is the first absent view, id holds R.id.iv_query at the break, and the
    // message ends with a name of the form package:id/iv_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
