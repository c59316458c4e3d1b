/*
 * Binds a layout with two checkboxes, three numeric inputs of the app's NumberEditTextView type, a
 * nested linear layout and three text labels, all under a linear layout root. inflate builds the
 * tree and passes it to bind, which looks up the nine children one by one in a fixed order. Only
 * when every lookup succeeds does bind call the private constructor, so a returned binding never
 * holds a null field; the first failed lookup ends bind with a NullPointerException naming that
 * id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemProductMultiPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbPrice2Invisible;

  /**
   * etPrice and the two fields after it are assigned from lookups typed as NumberEditTextView, so
   * a view of another class under any of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etPriceQuantity;

  @NonNull
  public final NumberEditTextView etPriceWeight;

  /**
   * Unlike rootView this is a child layout, found by its own id ll_price2, and is checked for
   * absence like the other children.
   */
  @NonNull
  public final LinearLayout llPrice2;

  @NonNull
  public final TextView tvFixPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPricingMethod;

  /**
   * Private, so instances come only from bind after all nine lookups succeed.
   */
  private ItemProductMultiPriceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrice,
      @NonNull CheckBox cbPrice2Invisible, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etPriceQuantity, @NonNull NumberEditTextView etPriceWeight,
      @NonNull LinearLayout llPrice2, @NonNull TextView tvFixPrice,
      @NonNull TextView tvPriceName, @NonNull TextView tvPricingMethod) {
    this.rootView = rootView;
    this.cbPrice = cbPrice;
    this.cbPrice2Invisible = cbPrice2Invisible;
    this.etPrice = etPrice;
    this.etPriceQuantity = etPriceQuantity;
    this.etPriceWeight = etPriceWeight;
    this.llPrice2 = llPrice2;
    this.tvFixPrice = tvFixPrice;
    this.tvPriceName = tvPriceName;
    this.tvPricingMethod = tvPricingMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMultiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMultiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching while parent still shapes layout params; addView attaches
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_multi_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMultiPriceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first child not found.
    // Example: cb_price, cb_price2_invisible, et_price and et_price_quantity found but
    // et_price_weight absent, so id is R.id.et_price_weight and the last four children are never
    // searched.
    missingId: {
      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cb_price2_invisible;
      CheckBox cbPrice2Invisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice2Invisible == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_price_quantity;
      NumberEditTextView etPriceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etPriceQuantity == null) {
        break missingId;
      }

      id = R.id.et_price_weight;
      NumberEditTextView etPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (etPriceWeight == null) {
        break missingId;
      }

      id = R.id.ll_price2;
      LinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProductMultiPriceBinding((LinearLayout) rootView, cbPrice, cbPrice2Invisible,
          etPrice, etPriceQuantity, etPriceWeight, llPrice2, tvFixPrice, tvPriceName,
          tvPricingMethod);
    }
    // getResourceName turns the failed id into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
