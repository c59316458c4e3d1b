/*
 * Connects the adapter_stock_order_warehousing_spec layout to typed fields for its root, a
 * BatchDateView and three TextViews. Callers go through inflate or bind. bind performs four id
 * lookups in the declared order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BatchDateView;

/**
 * Binds adapter_stock_order_warehousing_spec; every view listed is required, and the root must be
 * a LinearLayout.
 */
public final class AdapterStockOrderWarehousingSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatchDateView batchView;

  /**
   * The tv_location id is also looked up by the product row binding. R.id values are shared across
   * layouts, but each lookup searches only beneath its own root, so the two bindings never pick up
   * each other's views.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpec;

  private AdapterStockOrderWarehousingSpecBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView batchView, @NonNull TextView tvLocation, @NonNull TextView tvNumber,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.batchView = batchView;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits only a root that the caller attaches later or uses on its own, because no parent is
    // given for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      return new AdapterStockOrderWarehousingSpecBinding((LinearLayout) rootView, batchView,
          tvLocation, tvNumber, tvSpec);
    }
    // getResourceName turns the int id into its full package:id/entry name, so for a layout
    // lacking tv_spec the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
