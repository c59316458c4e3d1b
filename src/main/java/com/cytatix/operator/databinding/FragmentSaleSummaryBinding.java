/*
 * Gives typed access to the sale summary fragment layout: a FrameLayout root holding a
 * RecyclerView and a no-data text view. inflate produces the hierarchy, and bind resolves both
 * children by id or throws, naming the one it could not find.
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

public final class FragmentSaleSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvNoData;

  private FragmentSaleSummaryBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSaleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the FrameLayout root that bind expects. A given
    // parent only supplies layout params, unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.fragment_sale_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the id of the missing view.
    int id;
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

      // Reached only when both lookups succeeded. The FrameLayout cast throws ClassCastException
      // if bind is handed a hierarchy with a different root type.
      return new FragmentSaleSummaryBinding((FrameLayout) rootView, rvSummary, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
