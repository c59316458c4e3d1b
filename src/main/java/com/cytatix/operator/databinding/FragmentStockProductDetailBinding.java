/*
 * Collects six child views of fragment_stock_product_detail into public final fields: two
 * LinearLayouts, a RecyclerView and three TextViews. inflate builds the tree, optionally attaches
 * it, then calls bind. bind resolves the six ids in alphabetical order of id name and builds the
 * binding only when all of them resolve. The first absent id is reported by name in a
 * NullPointerException.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds fragment_stock_product_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ll_warehouse. The shopping-cart binding uses an id of the same name, but each
   * binding searches only the root it is given.
   */
  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llWarehouseHint;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseStock;

  /**
   * Three TextView parameters sit side by side, so reordering arguments in the call from bind
   * would compile yet attach the wrong views.
   */
  private FragmentStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWarehouse, @NonNull LinearLayout llWarehouseHint,
      @NonNull RecyclerView rvStock, @NonNull TextView tvTotalStock,
      @NonNull TextView tvWarehouseName, @NonNull TextView tvWarehouseStock) {
    this.rootView = rootView;
    this.llWarehouse = llWarehouse;
    this.llWarehouseHint = llWarehouseHint;
    this.rvStock = rvStock;
    this.tvTotalStock = tvTotalStock;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseStock = tvWarehouseStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater can build the root's layout params from it, even though
    // attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_stock_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockProductDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // If both ll_warehouse and tv_total_stock are missing, id still equals R.id.ll_warehouse
      // when control breaks, so that is the name reported.
      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_hint;
      LinearLayout llWarehouseHint = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseHint == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_stock;
      TextView tvWarehouseStock = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseStock == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout raises ClassCastException
      // only when all six children exist.
      return new FragmentStockProductDetailBinding((LinearLayout) rootView, llWarehouse,
          llWarehouseHint, rvStock, tvTotalStock, tvWarehouseName, tvWarehouseStock);
    }
    // Runs only after a break; a successful bind returns above and never reaches this lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
