/*
 * Binds the spec-detail row of a stock order: a batch-date widget and five text views under a
 * ConstraintLayout root. bind looks up each id in order and throws a NullPointerException naming
 * the first one it cannot find. The two inflate methods create the layout and then delegate to
 * bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BatchDateView;

public final class ItemOfStockOrderSpecDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private, so bind is the only caller, and it has already checked all six child views for null.
   */
  private ItemOfStockOrderSpecDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatchDateView batchView, @NonNull TextView tvDiscount, @NonNull TextView tvLocation,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.batchView = batchView;
    this.tvDiscount = tvDiscount;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the next lines add it to parent only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_of_stock_order_spec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderSpecDetailBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id left at the failed lookup. For
    // example, a layout without tv_number passes batch_view, tv_discount and tv_location, then
    // breaks with id set to R.id.tv_number.
    missingId: {
      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root of the wrong type raises a
      // ClassCastException rather than the missing-view message.
      return new ItemOfStockOrderSpecDetailBinding((ConstraintLayout) rootView, batchView,
          tvDiscount, tvLocation, tvNumber, tvPrice, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
