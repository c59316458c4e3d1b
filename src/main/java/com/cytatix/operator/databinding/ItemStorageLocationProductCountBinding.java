/*
 * Binds a row whose whole layout is a single TextView showing a total count, so the root and the
 * one exposed child are the same view. inflate creates it unattached, optionally adds it to a
 * parent, then calls bind, which needs no id lookup.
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

public final class ItemStorageLocationProductCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTotalCount;

  private ItemStorageLocationProductCountBinding(@NonNull TextView rootView,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLocationProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLocationProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_storage_location_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageLocationProductCountBinding bind(@NonNull View rootView) {
    // Explicit null guard because, with no child lookup, nothing else would reject a null view
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The count label is the root cast to TextView; a root of any other type throws
    // ClassCastException.
    TextView tvTotalCount = (TextView) rootView;

    return new ItemStorageLocationProductCountBinding((TextView) rootView, tvTotalCount);
  }
}
