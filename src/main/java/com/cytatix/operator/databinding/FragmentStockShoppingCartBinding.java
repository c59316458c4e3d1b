/*
 * Exposes 26 child views of fragment_stock_shopping_cart as public final fields of one object.
 * They include a SubTitleActionBar, LinearLayout and RelativeLayout containers, and many
 * TextViews. Both inflate overloads inflate the layout, attach it only when asked, and delegate to
 * bind. bind resolves each id in alphabetical order of id name, stops at the first missing one,
 * and throws a NullPointerException naming it. Only when all are present does it cast the root to
 * LinearLayout and call the private constructor, so an instance always holds a full set of views.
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
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

/**
 * Binds fragment_stock_shopping_cart; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id checked. If iv_search is absent, that name is reported even when other ids are
   * missing as well.
   */
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddAuxiliaryToShopping;

  @NonNull
  public final LinearLayout llAddProductToShopping;

  /**
   * llFastOrder, tvFastOrder and tvFastOrderCount are separate required ids; removing any one of
   * them from the layout makes bind fail for the whole layout.
   */
  @NonNull
  public final LinearLayout llFastOrder;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final LinearLayout llSupplierDebt;

  @NonNull
  public final LinearLayout llSupplierInfo;

  @NonNull
  public final LinearLayout llTotalMoney;

  /**
   * Looked up by R.id.ll_warehouse, an id name the product-detail binding also uses; each binding
   * searches only the root passed to its own bind.
   */
  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed SubTitleActionBar. The select_customer_action_bar id must refer to a view of that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SubTitleActionBar selectCustomerActionBar;

  /**
   * Typed TextView and bound from R.id.sl_out_of_store. Its lookup falls between
   * select_customer_action_bar and the tv_ ids in the check order.
   */
  @NonNull
  public final TextView slOutOfStore;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvFastOrder;

  @NonNull
  public final TextView tvFastOrderCount;

  @NonNull
  public final TextView tvLastDebt;

  @NonNull
  public final TextView tvOutOfStore;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectWarehouse;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierProductRecord;

  /**
   * tvTotalMoney, tvTotalQty and tvTotalQtyUnit are plain TextView fields, so any TextView
   * subclass carrying these ids passes the cast.
   */
  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalQtyUnit;

  /**
   * Fourteen TextView parameters in a row share one type. A swapped pair in the call from bind
   * would compile and silently bind fields to the wrong views, so keep both orders in step.
   */
  private FragmentStockShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAddAuxiliaryToShopping,
      @NonNull LinearLayout llAddProductToShopping, @NonNull LinearLayout llFastOrder,
      @NonNull LinearLayout llOrderState, @NonNull LinearLayout llSupplierDebt,
      @NonNull LinearLayout llSupplierInfo, @NonNull LinearLayout llTotalMoney,
      @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlBottom,
      @NonNull SubTitleActionBar selectCustomerActionBar, @NonNull TextView slOutOfStore,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvFastOrder, @NonNull TextView tvFastOrderCount,
      @NonNull TextView tvLastDebt, @NonNull TextView tvOutOfStore, @NonNull TextView tvPrintLabel,
      @NonNull TextView tvSave, @NonNull TextView tvSelectWarehouse,
      @NonNull TextView tvSupplierName, @NonNull TextView tvSupplierProductRecord,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalQty,
      @NonNull TextView tvTotalQtyUnit) {
    // Assignments only; each field is non-null because of bind's checks, not because of anything
    // in this constructor.
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llAddAuxiliaryToShopping = llAddAuxiliaryToShopping;
    this.llAddProductToShopping = llAddProductToShopping;
    this.llFastOrder = llFastOrder;
    this.llOrderState = llOrderState;
    this.llSupplierDebt = llSupplierDebt;
    this.llSupplierInfo = llSupplierInfo;
    this.llTotalMoney = llTotalMoney;
    this.llWarehouse = llWarehouse;
    this.rlBottom = rlBottom;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.slOutOfStore = slOutOfStore;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvFastOrder = tvFastOrder;
    this.tvFastOrderCount = tvFastOrderCount;
    this.tvLastDebt = tvLastDebt;
    this.tvOutOfStore = tvOutOfStore;
    this.tvPrintLabel = tvPrintLabel;
    this.tvSave = tvSave;
    this.tvSelectWarehouse = tvSelectWarehouse;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierProductRecord = tvSupplierProductRecord;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalQtyUnit = tvTotalQtyUnit;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the LinearLayout root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it stays detached and gets no parent-derived layout
   * params; placing it in a hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentStockShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stock_shopping_cart, parent, false);
    // Requires parent to be non-null when true; with null, addView throws NullPointerException and
    // no binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id and builds nothing, so callers get either a complete binding or
   * an exception.
   */
  @NonNull
  public static FragmentStockShoppingCartBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Each step assigns id before searching. A new view added without that assignment would be
      // reported under the previous view's name.
      id = R.id.ll_add_auxiliary_to_shopping;
      LinearLayout llAddAuxiliaryToShopping = ViewBindings.findChildViewById(rootView, id);
      if (llAddAuxiliaryToShopping == null) {
        break missingId;
      }

      id = R.id.ll_add_product_to_shopping;
      LinearLayout llAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.ll_fast_order;
      LinearLayout llFastOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFastOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.ll_supplier_debt;
      LinearLayout llSupplierDebt = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierDebt == null) {
        break missingId;
      }

      id = R.id.ll_supplier_info;
      LinearLayout llSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierInfo == null) {
        break missingId;
      }

      id = R.id.ll_total_money;
      LinearLayout llTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoney == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // rl_bottom is the only RelativeLayout here, and it is checked after all eight ll_
      // containers.
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.select_customer_action_bar;
      SubTitleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      id = R.id.sl_out_of_store;
      TextView slOutOfStore = ViewBindings.findChildViewById(rootView, id);
      if (slOutOfStore == null) {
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

      id = R.id.tv_fast_order;
      TextView tvFastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOrder == null) {
        break missingId;
      }

      // tv_fast_order_count sorts after tv_fast_order, so if both are missing the error names
      // tv_fast_order.
      id = R.id.tv_fast_order_count;
      TextView tvFastOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      TextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_out_of_store;
      TextView tvOutOfStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStore == null) {
        break missingId;
      }

      id = R.id.tv_print_label;
      TextView tvPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_warehouse;
      TextView tvSelectWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_product_record;
      TextView tvSupplierProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierProductRecord == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // Final child lookup; past this point all 26 child views are known to exist.
      id = R.id.tv_total_qty_unit;
      TextView tvTotalQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQtyUnit == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView happens here, after every child check, so a wrong root
      // type yields ClassCastException rather than the missing-view message.
      return new FragmentStockShoppingCartBinding((LinearLayout) rootView, ivSearch,
          llAddAuxiliaryToShopping, llAddProductToShopping, llFastOrder, llOrderState,
          llSupplierDebt, llSupplierInfo, llTotalMoney, llWarehouse, rlBottom,
          selectCustomerActionBar, slOutOfStore, tvAddProductToShopping, tvCancelOrder, tvFastOrder,
          tvFastOrderCount, tvLastDebt, tvOutOfStore, tvPrintLabel, tvSave, tvSelectWarehouse,
          tvSupplierName, tvSupplierProductRecord, tvTotalMoney, tvTotalQty, tvTotalQtyUnit);
    }
    // Maps id to its package:type/entry resource name. For example, a missing rl_bottom gives a
    // message ending in id/rl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
