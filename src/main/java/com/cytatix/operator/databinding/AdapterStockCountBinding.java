/*
 * Binds the stock-count list item. Its root is a SwipeMenuLayout wrapping an inner LinearLayout
 * with id root, along with warehouse, print, profit/loss and totals views, many of them
 * NumberTextView. inflate produces R.layout.adapter_stock_count and passes it to bind, which
 * resolves the children by id in field order. Every child except ivMultiple is required: a missing
 * one stops bind with a NullPointerException naming its id, while a missing iv_multiple is stored
 * as null. getRoot and swipeLayout both return the outer SwipeMenuLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterStockCountBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; bind passes the cast root view into both constructor slots.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  /**
   * The only field that may be null, because bind stores whatever the lookup returns without
   * checking it; callers must null-check it before use.
   */
  @Nullable
  public final ImageView ivMultiple;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final ConstraintLayout llProductInfo;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final LinearLayout llWarehouseInfo;

  @NonNull
  public final LinearLayout lyProfitLoss;

  /**
   * A child found by R.id.root, not the root view; the outer view is held by rootView and
   * swipeLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the root view itself rather than by an id lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvInventoryNow;

  @NonNull
  public final TextView tvInventoryPending;

  @NonNull
  public final NumberTextView tvLoss;

  @NonNull
  public final NumberTextView tvLossTitle;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderTime;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final NumberTextView tvProfit;

  @NonNull
  public final NumberTextView tvProfitTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final NumberTextView tvSpecies;

  @NonNull
  public final NumberTextView tvSpeciesTitle;

  @NonNull
  public final NumberTextView tvTotal;

  @NonNull
  public final NumberTextView tvTotalTitle;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Reached only from bind, after every required lookup has succeeded; it does no checks of its
   * own and just stores the references.
   */
  private AdapterStockCountBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivCompleted, @Nullable ImageView ivMultiple,
      @NonNull LinearLayout llPrint, @NonNull ConstraintLayout llProductInfo,
      @NonNull LinearLayout llServicePrint, @NonNull LinearLayout llWarehouseInfo,
      @NonNull LinearLayout lyProfitLoss, @NonNull LinearLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvInventoryNow,
      @NonNull TextView tvInventoryPending, @NonNull NumberTextView tvLoss,
      @NonNull NumberTextView tvLossTitle, @NonNull NumberTextView tvOrderNumber,
      @NonNull NumberTextView tvOrderTime, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintNumber, @NonNull NumberTextView tvProfit,
      @NonNull NumberTextView tvProfitTitle, @NonNull TextView tvRemark,
      @NonNull NumberTextView tvSpecies, @NonNull NumberTextView tvSpeciesTitle,
      @NonNull NumberTextView tvTotal, @NonNull NumberTextView tvTotalTitle,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.ivMultiple = ivMultiple;
    this.llPrint = llPrint;
    this.llProductInfo = llProductInfo;
    this.llServicePrint = llServicePrint;
    this.llWarehouseInfo = llWarehouseInfo;
    this.lyProfitLoss = lyProfitLoss;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvInventoryNow = tvInventoryNow;
    this.tvInventoryPending = tvInventoryPending;
    this.tvLoss = tvLoss;
    this.tvLossTitle = tvLossTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvRemark = tvRemark;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesTitle = tvSpeciesTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params generated from a container.
   */
  @NonNull
  public static AdapterStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the SwipeMenuLayout, not the
    // parent; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.adapter_stock_count, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeMenuLayout: it is cast twice below, and a view of another type fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static AdapterStockCountBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside jumps past the return to the throw, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      // No null check and no break: an absent iv_multiple leaves ivMultiple null and bind
      // continues. id is overwritten at the next step, so iv_multiple can never be the reported
      // id.
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      ConstraintLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_info;
      LinearLayout llWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.ly_profit_loss;
      LinearLayout lyProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (lyProfitLoss == null) {
        break missingId;
      }

      // The inner LinearLayout is looked up like any other child, so a layout without an element
      // whose id is root fails here.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Cast rather than looked up, so there is no null check; swipeLayout and the first
      // constructor argument are the same view.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_inventory_now;
      TextView tvInventoryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryNow == null) {
        break missingId;
      }

      id = R.id.tv_inventory_pending;
      TextView tvInventoryPending = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryPending == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      NumberTextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_loss_title;
      NumberTextView tvLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      NumberTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      NumberTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      NumberTextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_species;
      NumberTextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tv_species_title;
      NumberTextView tvSpeciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      NumberTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      NumberTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Last required check; reaching the return means every required view is non-null.
      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      return new AdapterStockCountBinding((SwipeMenuLayout) rootView, ivCompleted, ivMultiple,
          llPrint, llProductInfo, llServicePrint, llWarehouseInfo, lyProfitLoss, root, swipeLayout,
          tvInventoryNow, tvInventoryPending, tvLoss, tvLossTitle, tvOrderNumber, tvOrderTime,
          tvPrint, tvPrintNumber, tvProfit, tvProfitTitle, tvRemark, tvSpecies, tvSpeciesTitle,
          tvTotal, tvTotalTitle, tvWarehouseName);
    }
    // For example, if tv_print and tv_remark are both absent, tv_print is checked first, so the
    // message names only tv_print's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
