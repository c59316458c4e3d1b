/*
 * Binds activity_fast_stock_order_product_spec by finding an ImageView, a RecyclerView and nine
 * TextViews by id under the LinearLayout root and holding them in final public fields. inflate
 * builds the tree and calls bind. bind searches for the eleven ids in turn and passes them all to
 * the private constructor, or throws naming the first that is absent. A binding therefore exists
 * only for a tree that holds every listed view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_fast_stock_order_product_spec; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class ActivityFastStockOrderProductSpecBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final TextView tvUnitPriceSymbol;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * Field assignment only; all null checks are done in bind before this is called.
   */
  private ActivityFastStockOrderProductSpecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvList, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvDiscount, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRemark, @NonNull TextView tvUnitPriceSymbol,
      @NonNull TextView tvUnitSymbol) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.tvAssistUnit = tvAssistUnit;
    this.tvDiscount = tvDiscount;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
    this.tvUnitPriceSymbol = tvUnitPriceSymbol;
    this.tvUnitSymbol = tvUnitSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, so whatever container later
    // adds it supplies or defaults them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because a true third argument would make inflate return the
    // parent, which bind would then search and cast as this layout's root.
    View root = inflater.inflate(R.layout.activity_fast_stock_order_product_spec, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the parent already holds the
      // inflated tree when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Eleven lookups run in field order, iv_img through tv_unit_symbol. For example, with tv_price
    // absent, iv_img, rv_list, tv_assist_unit, tv_discount and tv_num are found, the break leaves
    // id at tv_price, and the five remaining ids are not searched.
    missingId: {
      id = R.id.iv_img;
      // If a view with this id exists but is not an ImageView, the cast on assignment throws
      // ClassCastException before any null check.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_symbol;
      TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      return new ActivityFastStockOrderProductSpecBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvDiscount, tvNum, tvPrice, tvPriceSymbol, tvProductName, tvProductRemark,
          tvUnitPriceSymbol, tvUnitSymbol);
    }
    // Resolved only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
