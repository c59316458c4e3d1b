/*
 * Holds typed references to the views of the item_order_placing_multi_price layout. That layout is
 * a LinearLayout root with a NumberEditTextView price input, an arrow ImageView, an inner
 * LinearLayout and three TextViews. Callers get an instance from inflate, which inflates the
 * layout and passes the new root to bind, or from bind directly on a view tree that already
 * exists. bind resolves all six children before the private constructor runs, so every public
 * field is non-null in any instance; the fields are final and set once.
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
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemOrderPlacingMultiPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivPriceTypeArrow;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPriceUnit;

  private ItemOrderPlacingMultiPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivPriceTypeArrow,
      @NonNull LinearLayout llPrice, @NonNull TextView tvLastPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivPriceTypeArrow = ivPriceTypeArrow;
    this.llPrice = llPrice;
    this.tvLastPrice = tvLastPrice;
    this.tvPriceName = tvPriceName;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPlacingMultiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPlacingMultiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while leaving attachment to the addView below. A true attachToParent with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.item_order_placing_multi_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPlacingMultiPriceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the first identifier not found. For example, if only
    // tv_last_price is absent, three lookups succeed and the fourth breaks out with id equal to
    // R.id.tv_last_price.
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_price_type_arrow;
      ImageView ivPriceTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTypeArrow == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // raises ClassCastException instead of the missing-view error.
      return new ItemOrderPlacingMultiPriceBinding((LinearLayout) rootView, etPrice,
          ivPriceTypeArrow, llPrice, tvLastPrice, tvPriceName, tvPriceUnit);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows the id's
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
