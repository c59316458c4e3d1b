/*
 * Binds the adapter_stock_product_detail_tab layout, exposing its LinearLayout root and one nested
 * LinearLayout. The inflate overloads delegate to bind, which builds the binding or throws naming
 * ll_spec3.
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

/**
 * Binds adapter_stock_product_detail_tab; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockProductDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView even though both are LinearLayouts. The lookup in bind searches
   * the root's children, so the root's own id never matches.
   */
  @NonNull
  public final LinearLayout llSpec3;

  private AdapterStockProductDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpec3) {
    this.rootView = rootView;
    this.llSpec3 = llSpec3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while keeping it as the returned view for bind.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      // The cast cannot meet a non-ViewGroup root here. Such a root has no children, so the lookup
      // above would already have broken out.
      return new AdapterStockProductDetailTabBinding((LinearLayout) rootView, llSpec3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
