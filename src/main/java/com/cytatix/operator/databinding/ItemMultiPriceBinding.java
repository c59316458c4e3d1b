/*
 * Gives typed access to the item_multi_price layout, whose top view is a SwipeMenuLayout holding a
 * LinearLayout with id root and a set of text and image views. inflate builds the tree and hands
 * it to bind. bind looks up eight children by id in a fixed order and builds the holder only when
 * every one is found. The swipeLayout field and getRoot both return the top view itself, while the
 * root field is a separate inner child, so the two names must not be confused.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class ItemMultiPriceBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivRank;

  /**
   * The child with id root, not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFixPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPricingMethod;

  @NonNull
  public final TextView tvQuoteCustomerLastPrice;

  @NonNull
  public final TextView tvRecordLastPrice;

  private ItemMultiPriceBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivRank,
      @NonNull LinearLayout root, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvFixPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvPricingMethod, @NonNull TextView tvQuoteCustomerLastPrice,
      @NonNull TextView tvRecordLastPrice) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFixPrice = tvFixPrice;
    this.tvPriceName = tvPriceName;
    this.tvPricingMethod = tvPricingMethod;
    this.tvQuoteCustomerLastPrice = tvQuoteCustomerLastPrice;
    this.tvRecordLastPrice = tvRecordLastPrice;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only lends layout params. The addView below attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // Looked up among the children, so this is the inner LinearLayout with id root, distinct
      // from the top view.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No id check here: the top view is cast directly. A top view of any other type throws
      // ClassCastException instead of the missing-view error.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fix_price;
      TextView tvFixPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFixPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_pricing_method;
      TextView tvPricingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingMethod == null) {
        break missingId;
      }

      id = R.id.tv_quote_customer_last_price;
      TextView tvQuoteCustomerLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteCustomerLastPrice == null) {
        break missingId;
      }

      // Example: tv_delete through tv_quote_customer_last_price are all found, but this lookup
      // returns null. Then id still holds tv_record_last_price, and the exception names that id.
      id = R.id.tv_record_last_price;
      TextView tvRecordLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLastPrice == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as swipeLayout, so both fields refer to one
      // object.
      return new ItemMultiPriceBinding((SwipeMenuLayout) rootView, ivRank, root, swipeLayout,
          tvDelete, tvEdit, tvFixPrice, tvPriceName, tvPricingMethod, tvQuoteCustomerLastPrice,
          tvRecordLastPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
