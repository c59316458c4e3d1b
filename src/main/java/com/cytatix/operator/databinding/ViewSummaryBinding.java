/*
 * Binds the view_summary layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up five required children by ID and either wraps them with the root or
 * throws, naming the first one it cannot find. The fields are public and final, and the private
 * constructor sets them once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

public final class ViewSummaryBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the given view to FrameLayout, so the layout's root must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final View statisticsLine;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final NumberTextView tvSummaryValue;

  @NonNull
  public final TextView tvViewingStatistics;

  private ViewSummaryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSummary,
      @NonNull View statisticsLine, @NonNull TextView tvSummary,
      @NonNull NumberTextView tvSummaryValue, @NonNull TextView tvViewingStatistics) {
    this.rootView = rootView;
    this.llSummary = llSummary;
    this.statisticsLine = statisticsLine;
    this.tvSummary = tvSummary;
    this.tvSummaryValue = tvSummaryValue;
    this.tvViewingStatistics = tvViewingStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching by hand
    // below keeps the layout root, not the parent, as bind's argument.
    View root = inflater.inflate(R.layout.view_summary, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first required view that is missing.
    int id;
    // Each step stores its ID before searching, so a break leaves id at the first missing view.
    // For example, if tv_summary is absent, id is R.id.tv_summary and the error names that
    // resource.
    missingId: {
      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.statistics_line;
      View statisticsLine = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLine == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_summary_value;
      NumberTextView tvSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryValue == null) {
        break missingId;
      }

      id = R.id.tv_viewing_statistics;
      TextView tvViewingStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingStatistics == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ViewSummaryBinding((FrameLayout) rootView, llSummary, statisticsLine, tvSummary,
          tvSummaryValue, tvViewingStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
