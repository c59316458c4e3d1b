/*
 * Binds the orange date-range layout, whose root view is the TextView itself, so getRoot() and
 * tvDateRang are one object. No children are searched.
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

public final class ItemOfNewDateRangOrangeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDateRang;

  private ItemOfNewDateRangOrangeBinding(@NonNull TextView rootView, @NonNull TextView tvDateRang) {
    this.rootView = rootView;
    this.tvDateRang = tvDateRang;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewDateRangOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewDateRangOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_of_new_date_rang_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewDateRangOrangeBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named NullPointerException ahead of the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvDateRang = (TextView) rootView;

    return new ItemOfNewDateRangOrangeBinding((TextView) rootView, tvDateRang);
  }
}
