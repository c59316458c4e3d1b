/*
 * Holds typed references to the two TextViews of a product-list summary layout and to its
 * FrameLayout root. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and passes it to bind. bind looks up tv_summary and then tv_viewing_statistics, and
 * throws naming the first of them that is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * A view binding for the `view_product_list_summary.xml` layout file.
 */
public final class ViewProductListSummaryBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind only after both lookups succeed; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvViewingStatistics;

  private ViewProductListSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSummary, @NonNull TextView tvViewingStatistics) {
    this.rootView = rootView;
    this.tvSummary = tvSummary;
    this.tvViewingStatistics = tvViewingStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true adds the root afterwards
    // and needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.view_product_list_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If tv_summary is missing, the block exits with id equal to R.id.tv_summary, and
    // tv_viewing_statistics is never searched.
    missingId: {
      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_viewing_statistics;
      TextView tvViewingStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingStatistics == null) {
        break missingId;
      }

      return new ViewProductListSummaryBinding((FrameLayout) rootView, tvSummary,
          tvViewingStatistics);
    }
    // The thrown message carries the resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
