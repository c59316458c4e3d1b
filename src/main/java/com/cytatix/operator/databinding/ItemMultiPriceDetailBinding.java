/*
 * Gives typed access to the item_multi_price_detail layout's amount and name text views. inflate
 * builds the tree and hands its root to bind, which looks up tv_price_amount first and
 * tv_price_name second. The first one not found is named in the thrown exception. Only when both
 * exist is a holder built around the LinearLayout root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemMultiPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceAmount;

  @NonNull
  public final TextView tvPriceName;

  private ItemMultiPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPriceAmount, @NonNull TextView tvPriceName) {
    this.rootView = rootView;
    this.tvPriceAmount = tvPriceAmount;
    this.tvPriceName = tvPriceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only borrows parent for layout params. Attaching happens below only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_multi_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPriceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_price_amount;
      TextView tvPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmount == null) {
        break missingId;
      }

      // Example: if both ids are absent, the lookup above has already broken out, so the message
      // names tv_price_amount, never this id.
      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      return new ItemMultiPriceDetailBinding((LinearLayout) rootView, tvPriceAmount, tvPriceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
