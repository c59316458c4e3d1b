/*
 * Inflates adapter_stock_count_rfid_epc and wraps its LinearLayout root with two required
 * TextViews, tvEpc and tvIndex. inflate passes the root to bind, which looks up tv_epc, then
 * tv_index, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the missing id.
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

/**
 * Binds adapter_stock_count_rfid_epc; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockCountRfidEpcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEpc;

  @NonNull
  public final TextView tvIndex;

  private AdapterStockCountRfidEpcBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEpc,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvEpc = tvEpc;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountRfidEpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountRfidEpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_stock_count_rfid_epc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountRfidEpcBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // tv_epc is checked first, so when both ids are absent the message names tv_epc, in the form
    // package:id/tv_epc.
    missingId: {
      id = R.id.tv_epc;
      TextView tvEpc = ViewBindings.findChildViewById(rootView, id);
      if (tvEpc == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new AdapterStockCountRfidEpcBinding((LinearLayout) rootView, tvEpc, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
