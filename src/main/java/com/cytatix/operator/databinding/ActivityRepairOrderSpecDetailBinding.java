/*
 * Binds the activity_repair_order_spec_detail layout, giving typed final fields for a product
 * image, several product and price text views, a total-quantity text, an action bar and a
 * RecyclerView. inflate builds the view tree from the layout and hands it to bind. bind looks up
 * the ten required children and either returns a complete binding or throws, naming the first one
 * that is absent. The binding stores view references only; it holds no data and attaches no
 * listeners.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityRepairOrderSpecDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalQty;

  /**
   * Private, so bind is the only creator, and it calls this only once all ten children exist.
   */
  private ActivityRepairOrderSpecDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar simpleActionBar,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.llPrice = llPrice;
    this.recyclerView = recyclerView;
    this.simpleActionBar = simpleActionBar;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityRepairOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the inflated root itself, which bind
    // needs, while parent, if given, still supplies layout params; addView then attaches it by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_repair_order_spec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderSpecDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps straight to the exception below, and id keeps the ID of the child that could
    // not be found.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_action_bar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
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

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to LinearLayout, so a layout
      // with another root class fails here with ClassCastException.
      return new ActivityRepairOrderSpecDetailBinding((LinearLayout) rootView, ivProductImage,
          llPrice, recyclerView, simpleActionBar, tvPrice, tvPriceSymbol, tvPriceUnit,
          tvProductAttr, tvProductName, tvTotalQty);
    }
    // Example: if the first five children exist but tv_price_symbol does not, id holds
    // R.id.tv_price_symbol, and getResourceName turns it into package:id/tv_price_symbol for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
