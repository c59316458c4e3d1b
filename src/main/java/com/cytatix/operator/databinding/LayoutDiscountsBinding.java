/*
 * Binds layout_discounts' two required NumberEditTextView children to the LinearLayout root.
 * inflate hands the new tree to bind, which looks up et_discount then et_price. bind throws a
 * NullPointerException naming the first one absent, so an instance always holds both.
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
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Binds layout_discounts; every view listed is required, and the root must be a LinearLayout.
 */
public final class LayoutDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  /**
   * Both parameters share the type NumberEditTextView, so swapping them would compile; bind passes
   * et_discount first.
   */
  private LayoutDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root is returned, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if et_discount is absent, the break leaves id at R.id.et_discount and et_price is
   * never searched.
   */
  @NonNull
  public static LayoutDiscountsBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // Cast last, so a root that is not a LinearLayout throws ClassCastException only after both
      // fields are found.
      return new LayoutDiscountsBinding((LinearLayout) rootView, etDiscount, etPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
