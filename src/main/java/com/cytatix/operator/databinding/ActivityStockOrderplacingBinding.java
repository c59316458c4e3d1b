/*
 * Holds typed references to the views of the activity_stock_orderplacing layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds sixteen child views plus the bottom_menu include, and only then calls the private
 * constructor, so an instance exists only when every view was found. The bottom_menu include is
 * wrapped in its own ProductDetailMenuLayoutBinding rather than kept as a raw view. A missing view
 * ends bind with a NullPointerException naming that id's resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

/**
 * Instances never change after construction: every field is final and set once by the constructor,
 * and only bind calls the constructor.
 */
public final class ActivityStockOrderplacingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding of the included bottom menu layout, through which that include's own children are
   * reached.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding bottomMenu;

  @NonNull
  public final CheckBox cbGift;

  @NonNull
  public final CheckBox checkExcludeCost;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final View lineExcludeCost;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExcludeCost;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private ActivityStockOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProductDetailMenuLayoutBinding bottomMenu,
      @NonNull CheckBox cbGift, @NonNull CheckBox checkExcludeCost,
      @NonNull CoordinatorLayout clBody, @NonNull ImageView ivDel, @NonNull ImageView ivQuery,
      @NonNull View keyboardBottomLine, @NonNull View lineExcludeCost,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llExcludeCost,
      @NonNull LinearLayout llGift, @NonNull CommonTabActionBar orderPlacingActionbar,
      @NonNull ProductDetailView pdView, @NonNull TextView tvSave, @NonNull TextView tvTotalMoney,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomMenu = bottomMenu;
    this.cbGift = cbGift;
    this.checkExcludeCost = checkExcludeCost;
    this.clBody = clBody;
    this.ivDel = ivDel;
    this.ivQuery = ivQuery;
    this.keyboardBottomLine = keyboardBottomLine;
    this.lineExcludeCost = lineExcludeCost;
    this.llBottom = llBottom;
    this.llExcludeCost = llExcludeCost;
    this.llGift = llGift;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the root view
    // itself is returned rather than the parent. Passing parent still lets the inflater give the
    // root suitable layout params.
    View root = inflater.inflate(R.layout.activity_stock_orderplacing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind then fails, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderplacingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its id is reported.
    int id;
    // Lookups run in alphabetical id order. If both cb_gift and tv_save are absent, id stops at
    // R.id.cb_gift and only that name appears in the message. The return inside the block is
    // reached only when all seventeen lookups succeed.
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
      // The include's children are resolved by ProductDetailMenuLayoutBinding.bind, not by the
      // lookups here.
      ProductDetailMenuLayoutBinding bindingBottomMenu = ProductDetailMenuLayoutBinding.bind(bottomMenu);

      id = R.id.cb_gift;
      CheckBox cbGift = ViewBindings.findChildViewById(rootView, id);
      if (cbGift == null) {
        break missingId;
      }

      id = R.id.check_exclude_cost;
      CheckBox checkExcludeCost = ViewBindings.findChildViewById(rootView, id);
      if (checkExcludeCost == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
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

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.line_exclude_cost;
      View lineExcludeCost = ViewBindings.findChildViewById(rootView, id);
      if (lineExcludeCost == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_exclude_cost;
      LinearLayout llExcludeCost = ViewBindings.findChildViewById(rootView, id);
      if (llExcludeCost == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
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

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so each constructor argument is non-null, matching
      // the @NonNull fields.
      return new ActivityStockOrderplacingBinding((LinearLayout) rootView, appBarLayout,
          bindingBottomMenu, cbGift, checkExcludeCost, clBody, ivDel, ivQuery, keyboardBottomLine,
          lineExcludeCost, llBottom, llExcludeCost, llGift, orderPlacingActionbar, pdView, tvSave,
          tvTotalMoney, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers treat any returned binding as fully
    // populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
