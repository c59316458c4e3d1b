/*
 * Binds the item_of_sku_price_edit layout to typed fields: a LinearLayout root with the app's
 * NumberEditTextView and two label TextViews. The inflate overloads create the tree and defer to
 * bind, which checks et_price, tv_price_name and tv_sub_price_name in turn. All three must be
 * present; the first one missing stops the lookup and is reported by resource name in a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemOfSkuPriceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvSubPriceName;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemOfSkuPriceEditBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvSubPriceName) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvPriceName = tvPriceName;
    this.tvSubPriceName = tvSubPriceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuPriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_sku_price_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuPriceEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the view that was not
    // found. For example, a layout lacking tv_sub_price_name passes the first two checks and is
    // reported on the third.
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_name;
      TextView tvSubPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceName == null) {
        break missingId;
      }

      return new ItemOfSkuPriceEditBinding((LinearLayout) rootView, etPrice, tvPriceName,
          tvSubPriceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
