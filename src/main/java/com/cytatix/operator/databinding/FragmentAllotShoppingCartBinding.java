/*
 * Holds typed references to the views of the fragment_allot_shopping_cart layout. inflate builds
 * the tree from the layout with the inflater, optionally adds it to a parent, and then calls bind.
 * bind looks up twenty-three descendant views in a fixed order. It throws at the first missing one
 * and otherwise passes them all to the private constructor. Because every field is final and
 * non-null, code holding an instance can use any view without null checks, but it sees only the
 * views that existed when bind ran.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_allot_shopping_cart; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentAllotShoppingCartBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type, so callers can use LinearLayout
   * methods on it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as TextView, so any TextView subclass placed under btn_next, a Button included,
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group is looked up like any other view and must be present; setting its
   * visibility also changes the views it references.
   */
  @NonNull
  public final Group groupSort;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llOrderState;

  /**
   * The id ptr_layout is also bound by the common shopping-cart binding; each binding searches
   * only under its own root, so a shared R.id value does not cross between layouts.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  /**
   * Typed as plain RecyclerView here, while the common shopping-cart binding types the same
   * recycler_view id as SwipeRecyclerView; each binding requires the class its own layout
   * declares, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvItemTotal;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it just
   * stores the references it receives.
   */
  private FragmentAllotShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnNext, @NonNull ConstraintLayout clContent, @NonNull Group groupSort,
      @NonNull ImageView ivIn, @NonNull ImageView ivOut, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSort, @NonNull LinearLayout llAdd, @NonNull LinearLayout llOrderState,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvIn, @NonNull TextView tvItemTotal, @NonNull TextView tvOut,
      @NonNull TextView tvPrintLabel, @NonNull TextView tvProduct, @NonNull TextView tvSort,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.groupSort = groupSort;
    this.ivIn = ivIn;
    this.ivOut = ivOut;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.llAdd = llAdd;
    this.llOrderState = llOrderState;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvIn = tvIn;
    this.tvItemTotal = tvItemTotal;
    this.tvOut = tvOut;
    this.tvPrintLabel = tvPrintLabel;
    this.tvProduct = tvProduct;
    this.tvSort = tvSort;
    this.tvTotal = tvTotal;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllotShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only to build LayoutParams, because the inflater is told not to attach; when
   * attachToParent is true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentAllotShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_allot_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, as long as its root is a LinearLayout and
   * every id below is present somewhere beneath it.
   */
  @NonNull
  public static FragmentAllotShoppingCartBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves the id of the view that
    // failed; for example, if only tv_total_money is absent, the first twenty-two lookups pass and
    // the error names tv_total_money.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_sort;
      Group groupSort = ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = ViewBindings.findChildViewById(rootView, id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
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

      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_print_label;
      TextView tvPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, which throws ClassCastException for any root
      // that is not a LinearLayout.
      return new FragmentAllotShoppingCartBinding((LinearLayout) rootView, actionBar, appBarLayout,
          btnNext, clContent, groupSort, ivIn, ivOut, ivSearch, ivSort, llAdd, llOrderState,
          ptrLayout, recyclerView, tvAddProductToShopping, tvCancelOrder, tvIn, tvItemTotal, tvOut,
          tvPrintLabel, tvProduct, tvSort, tvTotal, tvTotalMoney);
    }
    // Turns the numeric id into its full package:type/entry name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
