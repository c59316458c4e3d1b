/*
 * Binds an order spec detail item whose root is a LinearLayout. It exposes fifteen public views:
 * three LinearLayout sections, one RecyclerView and eleven text views, some of them BoldTextView
 * or NumberTextView. inflate loads the layout and passes its root to bind. bind looks each child
 * up by ID, in alphabetical order of the IDs, and either returns a holder built through the
 * private constructor or throws on the first ID with no matching view. The holder's fields never
 * change, so it stays tied to the view tree it was bound from.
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
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;

public final class ItemOfOrderSpecDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Only the reference is bound here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrossMargin;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final BoldTextView tvQuantityUnit;

  @NonNull
  public final NumberTextView tvSaleNumber;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvSpec;

  private ItemOfOrderSpecDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCost, @NonNull LinearLayout llDetail, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvBatch, @NonNull TextView tvCost, @NonNull TextView tvDiscount,
      @NonNull TextView tvGrossMargin, @NonNull TextView tvLocation,
      @NonNull BoldTextView tvPriceSymbol, @NonNull BoldTextView tvQuantityUnit,
      @NonNull NumberTextView tvSaleNumber, @NonNull NumberTextView tvSalePrice,
      @NonNull BoldTextView tvSaleUnit, @NonNull TextView tvSent, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.llCost = llCost;
    this.llDetail = llDetail;
    this.llPrice = llPrice;
    this.rvBatch = rvBatch;
    this.tvCost = tvCost;
    this.tvDiscount = tvDiscount;
    this.tvGrossMargin = tvGrossMargin;
    this.tvLocation = tvLocation;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSent = tvSent;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind, the same view every lookup searched under.
    return rootView;
  }

  @NonNull
  public static ItemOfOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false, so parent is only the source of layout params and the call returns
    // the item root itself; attaching follows as a separate step.
    View root = inflater.inflate(R.layout.item_of_order_spec_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderSpecDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_batch;
      // rv_batch is checked after the three LinearLayout sections, so a missing ll_price is
      // reported ahead of a missing rv_batch.
      RecyclerView rvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatch == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMargin == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      // The declared type drives the generic lookup's cast, so a child with this ID that is not a
      // BoldTextView throws ClassCastException here instead of reaching the missing-view path.
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit;
      BoldTextView tvQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      NumberTextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      NumberTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      BoldTextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The LinearLayout cast happens only now, after all fifteen lookups, so a root of another
      // type passes every lookup and then fails with ClassCastException.
      return new ItemOfOrderSpecDetailBinding((LinearLayout) rootView, llCost, llDetail, llPrice,
          rvBatch, tvCost, tvDiscount, tvGrossMargin, tvLocation, tvPriceSymbol, tvQuantityUnit,
          tvSaleNumber, tvSalePrice, tvSaleUnit, tvSent, tvSpec);
    }
    // id holds the last ID tried. With tv_cost and tv_spec both absent, lookup stops at tv_cost,
    // and only its package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
