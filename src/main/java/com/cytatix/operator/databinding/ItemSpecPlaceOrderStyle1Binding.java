/*
 * Gives typed access to the item_spec_place_order_style_1 layout: a LinearLayout root wrapping one
 * SpecElementView. Both inflate overloads parse the layout and pass its root to bind, which looks
 * up spec1_view and builds the binding, or throws a NullPointerException naming that id if it is
 * absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;

public final class ItemSpecPlaceOrderStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecElementView spec1View;

  private ItemSpecPlaceOrderStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull SpecElementView spec1View) {
    this.rootView = rootView;
    this.spec1View = spec1View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_spec_place_order_style_1, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle1Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.spec1_view;
      SpecElementView spec1View = ViewBindings.findChildViewById(rootView, id);
      if (spec1View == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSpecPlaceOrderStyle1Binding((LinearLayout) rootView, spec1View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
