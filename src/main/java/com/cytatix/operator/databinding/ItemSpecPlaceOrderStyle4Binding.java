/*
 * Binds the item_spec_place_order_style_4 layout, exposing its root LinearLayout plus a
 * HorizontalScrollView child and a LinearLayout child as final fields. inflate builds the view
 * tree and delegates to bind. bind resolves both children in a fixed order and builds the binding
 * only when each one is found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemSpecPlaceOrderStyle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsSpec3;

  @NonNull
  public final LinearLayout llSpec3;

  private ItemSpecPlaceOrderStyle4Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsSpec3, @NonNull LinearLayout llSpec3) {
    this.rootView = rootView;
    this.hsSpec3 = hsSpec3;
    this.llSpec3 = llSpec3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachment happens below only on request.
    // A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_spec_place_order_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first missing view. For
      // example, if hs_spec3 exists but ll_spec3 does not, the message reports the resource name
      // of ll_spec3.
      id = R.id.hs_spec3;
      HorizontalScrollView hsSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (hsSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      return new ItemSpecPlaceOrderStyle4Binding((LinearLayout) rootView, hsSpec3, llSpec3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
