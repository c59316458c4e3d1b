/*
 * Binds the item_order_type_orange layout, whose root is itself a single ShapeTextView, so bind
 * needs no child lookup and the binding's one field is the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ShapeTextView;

public final class ItemOrderTypeOrangeBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvType;

  private ItemOrderTypeOrangeBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_order_type_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeOrangeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvType and the root are the same object. A root that is not a ShapeTextView throws
    // ClassCastException at this cast.
    ShapeTextView tvType = (ShapeTextView) rootView;

    return new ItemOrderTypeOrangeBinding((ShapeTextView) rootView, tvType);
  }
}
