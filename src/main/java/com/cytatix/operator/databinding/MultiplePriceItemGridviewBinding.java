/*
 * Binds a layout whose root is itself an EditText, so there are no children to look up: bind casts
 * the root and exposes it through both getRoot and itemText, which refer to the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class MultiplePriceItemGridviewBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText itemText;

  private MultiplePriceItemGridviewBinding(@NonNull EditText rootView,
      @NonNull EditText itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePriceItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePriceItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_price_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePriceItemGridviewBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, which would otherwise yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    EditText itemText = (EditText) rootView;

    return new MultiplePriceItemGridviewBinding((EditText) rootView, itemText);
  }
}
