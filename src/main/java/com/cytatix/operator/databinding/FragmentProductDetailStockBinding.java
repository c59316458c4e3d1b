/*
 * Binds the fragment_product_detail_stock layout, whose root view is itself a ScrollRecyclerView
 * with no bound children. inflate builds the tree and bind casts the root, so getRoot and the
 * rvStock field give the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

public final class FragmentProductDetailStockBinding implements ViewBinding {
  @NonNull
  private final ScrollRecyclerView rootView;

  /**
   * The same instance as rootView, exposed under its own field name as well as through getRoot.
   */
  @NonNull
  public final ScrollRecyclerView rvStock;

  private FragmentProductDetailStockBinding(@NonNull ScrollRecyclerView rootView,
      @NonNull ScrollRecyclerView rvStock) {
    this.rootView = rootView;
    this.rvStock = rvStock;
  }

  @Override
  @NonNull
  public ScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailStockBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because there is no child lookup here that would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the bound view is the root itself. A root of another type
    // fails here with ClassCastException.
    ScrollRecyclerView rvStock = (ScrollRecyclerView) rootView;

    return new FragmentProductDetailStockBinding((ScrollRecyclerView) rootView, rvStock);
  }
}
