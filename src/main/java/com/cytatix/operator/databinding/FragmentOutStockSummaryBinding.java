/*
 * Holds typed references to the two child views of the fragment_out_stock_summary layout, whose
 * root is a FrameLayout. inflate inflates the layout and calls bind, which builds the binding only
 * when both children are found by id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class FragmentOutStockSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvNoData;

  private FragmentOutStockSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSummary, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutStockSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutStockSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root itself, so the method returns the inflated
    // FrameLayout rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_out_stock_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutStockSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run rv_summary then tv_no_data. The first one missing is named in the exception
    // below, for example com.cytatix.operator:id/tv_no_data.
    missingId: {
      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // FrameLayout, even when both children exist.
      return new FragmentOutStockSummaryBinding((FrameLayout) rootView, rvSummary, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
