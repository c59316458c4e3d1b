/*
 * Binds the item_price_type_select layout, a LinearLayout root holding two TextViews, exposing
 * them as final fields. inflate inflates the layout and then calls bind. bind fails with the first
 * missing id, so any returned instance has both fields non-null.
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

public final class ItemPriceTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceValue;

  private ItemPriceTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPriceType, @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.tvPriceType = tvPriceType;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes are not measured against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The addView below does the attaching, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_price_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTypeSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // tv_price_type is checked first. If both ids are absent, the message names tv_price_type,
    // because the break skips the second lookup.
    missingId: {
      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a non-LinearLayout root gives ClassCastException
      // rather than the missing-view message.
      return new ItemPriceTypeSelectBinding((LinearLayout) rootView, tvPriceType, tvPriceValue);
    }
    // id holds the identifier of the lookup that broke out, rendered in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
