/*
 * Binds a layout whose root is itself the only TextView, so tvDateRang and getRoot() return the
 * same object and no child lookup is done.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class ItemOfNewDateRangBlueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDateRang;

  private ItemOfNewDateRangBlueBinding(@NonNull TextView rootView, @NonNull TextView tvDateRang) {
    this.rootView = rootView;
    this.tvDateRang = tvDateRang;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewDateRangBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, binds the result and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewDateRangBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_new_date_rang_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewDateRangBlueBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView; this same reference is
    // then passed as both constructor arguments.
    TextView tvDateRang = (TextView) rootView;

    return new ItemOfNewDateRangBlueBinding((TextView) rootView, tvDateRang);
  }
}
