/*
 * Binds the seven required child views of a spec row layout to final fields. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up each child by id in
 * a fixed order, then calls the private constructor. A missing child stops bind with a
 * NullPointerException that names that id, so no instance exists with a null field.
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

public final class AdapterRepairOrderDetailSpecBinding implements ViewBinding {
  /**
   * This is the outer LinearLayout returned by getRoot. It is cast from the view given to bind,
   * not looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpecPrice;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvSpecPrice;

  @NonNull
  public final TextView tvSpecPriceSymbol;

  @NonNull
  public final TextView tvSpecPriceUnit;

  @NonNull
  public final TextView tvSpecQty;

  /**
   * Most parameters share the TextView type, so their order must match the call in bind, or fields
   * would point at the wrong views without any error.
   */
  private AdapterRepairOrderDetailSpecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpecPrice, @NonNull TextView tvLocation,
      @NonNull TextView tvSpecName, @NonNull TextView tvSpecPrice,
      @NonNull TextView tvSpecPriceSymbol, @NonNull TextView tvSpecPriceUnit,
      @NonNull TextView tvSpecQty) {
    this.rootView = rootView;
    this.llSpecPrice = llSpecPrice;
    this.tvLocation = tvLocation;
    this.tvSpecName = tvSpecName;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSpecPriceSymbol = tvSpecPriceSymbol;
    this.tvSpecPriceUnit = tvSpecPriceUnit;
    this.tvSpecQty = tvSpecQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRepairOrderDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRepairOrderDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, while parent
    // still supplies its LayoutParams. Any attaching happens just below.
    View root = inflater.inflate(R.layout.adapter_repair_order_detail_spec, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRepairOrderDetailSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed. Example: if
    // ll_spec_price and tv_location resolve but tv_spec_name does not, id equals R.id.tv_spec_name
    // when the block ends, and the message names that entry.
    missingId: {
      id = R.id.ll_spec_price;
      LinearLayout llSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      TextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec_price_symbol;
      TextView tvSpecPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_spec_price_unit;
      TextView tvSpecPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_spec_qty;
      TextView tvSpecQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecQty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and only after all
      // seven lookups succeeded.
      return new AdapterRepairOrderDetailSpecBinding((LinearLayout) rootView, llSpecPrice,
          tvLocation, tvSpecName, tvSpecPrice, tvSpecPriceSymbol, tvSpecPriceUnit, tvSpecQty);
    }
    // The numeric id is resolved to its resource name so the exception message names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
