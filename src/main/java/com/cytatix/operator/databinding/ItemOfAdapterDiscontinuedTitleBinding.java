/*
 * Wraps the item_of_adapter_discontinued_title layout, whose whole content is a single TextView.
 * bind does no child lookup: it checks for null and casts the root, so the missing-view error seen
 * in the other bindings cannot arise here.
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

public final class ItemOfAdapterDiscontinuedTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHint;

  private ItemOfAdapterDiscontinuedTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAdapterDiscontinuedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAdapterDiscontinuedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_adapter_discontinued_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAdapterDiscontinuedTitleBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and build a binding that holds nulls.
    // Here a null root instead throws an exception with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHint and rootView are the same object. A root of another view type throws
    // ClassCastException here.
    TextView tvHint = (TextView) rootView;

    return new ItemOfAdapterDiscontinuedTitleBinding((TextView) rootView, tvHint);
  }
}
