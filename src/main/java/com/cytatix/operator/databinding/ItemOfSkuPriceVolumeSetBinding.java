/*
 * Binds the item_of_sku_price_volume_set layout to typed fields: a LinearLayout root holding the
 * app's NumberEditTextView and a TextView. Callers inflate through either overload or bind an
 * existing view. bind resolves et_price, then tv_price, and throws with the missing id's name if
 * either lookup returns null.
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
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemOfSkuPriceVolumeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemOfSkuPriceVolumeSetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuPriceVolumeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuPriceVolumeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps bind working on the inflated root
    // itself. Had the inflater attached it, its return value would be the parent instead of the
    // item's root.
    View root = inflater.inflate(R.layout.item_of_sku_price_volume_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuPriceVolumeSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so every field of the binding is non-null.
      return new ItemOfSkuPriceVolumeSetBinding((LinearLayout) rootView, etPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
