/*
 * Binds the fragment_offline_shopping_cart view tree and exposes eighteen required views as public
 * final fields, among them the customer, price-type and order-state containers, a SimpleActionBar
 * and the save, cancel and total text views. Either inflate overload inflates the layout without
 * attaching it and hands the root to bind. bind looks the ids up one after another and stops at
 * the first missing one, throwing a NullPointerException that names it. Only when all are present
 * does it call the private constructor, and the instance then just carries these references
 * alongside the root returned by getRoot.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds fragment_offline_shopping_cart; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentOfflineShoppingCartBinding implements ViewBinding {
  /**
   * The root given to bind, already cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomerNext;

  @NonNull
  public final ImageView ivPriceTypeDrop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddProductToShopping;

  @NonNull
  public final LinearLayout llChangePriceType;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvProductCategoryTitle;

  @NonNull
  public final TextView tvProductUnitCategory;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private; bind is its only caller and passes each view only after that view's null check has
   * passed, in the order declared here.
   */
  private FragmentOfflineShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomerNext, @NonNull ImageView ivPriceTypeDrop,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAddProductToShopping,
      @NonNull LinearLayout llChangePriceType, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llOrderState, @NonNull RelativeLayout rlBottom,
      @NonNull SimpleActionBar selectCustomerActionBar, @NonNull TextView tvAddProductToShopping,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCustomerName,
      @NonNull TextView tvPriceType, @NonNull TextView tvProductCategory,
      @NonNull TextView tvProductCategoryTitle, @NonNull TextView tvProductUnitCategory,
      @NonNull TextView tvSave, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivCustomerNext = ivCustomerNext;
    this.ivPriceTypeDrop = ivPriceTypeDrop;
    this.ivSearch = ivSearch;
    this.llAddProductToShopping = llAddProductToShopping;
    this.llChangePriceType = llChangePriceType;
    this.llCustomerInfo = llCustomerInfo;
    this.llOrderState = llOrderState;
    this.rlBottom = rlBottom;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCustomerName = tvCustomerName;
    this.tvPriceType = tvPriceType;
    this.tvProductCategory = tvProductCategory;
    this.tvProductCategoryTitle = tvProductCategoryTitle;
    this.tvProductUnitCategory = tvProductUnitCategory;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Returns the same LinearLayout that bind received, with no lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root element's layout_*
   * attributes get no LayoutParams and the tree is left unattached.
   */
  @NonNull
  public static FragmentOfflineShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's root rather than
    // parent, which bind requires; parent, if non-null, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_offline_shopping_cart, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the new tree stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout with all these ids beneath it. findChildViewById
   * searches the root's descendants, not the root itself, and finds nothing if the root is not a
   * ViewGroup.
   */
  @NonNull
  public static FragmentOfflineShoppingCartBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical id order rather than layout order: if iv_search and
      // tv_total_money are both missing, the block exits at iv_search and the message names that
      // id.
      id = R.id.iv_customer_next;
      ImageView ivCustomerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerNext == null) {
        break missingId;
      }

      id = R.id.iv_price_type_drop;
      ImageView ivPriceTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTypeDrop == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_add_product_to_shopping;
      LinearLayout llAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.ll_change_price_type;
      LinearLayout llChangePriceType = ViewBindings.findChildViewById(rootView, id);
      if (llChangePriceType == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.select_customer_action_bar;
      // select_customer_action_bar must resolve to a SimpleActionBar; a view of another type under
      // that id makes this assignment throw ClassCastException rather than produce the missing-id
      // message.
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_category;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_product_category_title;
      // tv_product_category and tv_product_category_title are separate ids, each checked on its
      // own, so finding one says nothing about the other.
      TextView tvProductCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_category;
      TextView tvProductUnitCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnitCategory == null) {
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

      // The root cast runs only after all eighteen lookups succeed, so a non-LinearLayout root
      // with every id present fails here with ClassCastException.
      return new FragmentOfflineShoppingCartBinding((LinearLayout) rootView, ivCustomerNext,
          ivPriceTypeDrop, ivSearch, llAddProductToShopping, llChangePriceType, llCustomerInfo,
          llOrderState, rlBottom, selectCustomerActionBar, tvAddProductToShopping, tvCancelOrder,
          tvCustomerName, tvPriceType, tvProductCategory, tvProductCategoryTitle,
          tvProductUnitCategory, tvSave, tvTotalMoney);
    }
    // getResourceName renders the failed id as package:type/entry, so a missing tv_save yields a
    // message ending in ":id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException for a missing view even though no null was dereferenced; nothing
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
