/*
 * Wraps the multiple-select shopping cart layout by its root alone, exposing no child views. Both
 * inflate overloads end in bind, which only checks and casts that root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

/**
 * Binding for R.layout.activity_shopping_cart_multiple_select; the screen reads no views by id, so
 * only the root is kept.
 */
public final class ActivityShoppingCartMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShoppingCartMultipleSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so bind gets the layout's root, not the parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shopping_cart_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named exception, since casting null would succeed and store a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ActivityShoppingCartMultipleSelectBinding((LinearLayout) rootView);
  }
}
