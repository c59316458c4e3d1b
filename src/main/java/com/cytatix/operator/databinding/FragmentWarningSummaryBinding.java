/*
 * Binds fragment_warning_summary's RecyclerView and one TextView to its LinearLayout root through
 * inflate, then bind, then the private constructor. bind checks rv_summary before tv_no_data and
 * throws on the first that is missing, so any instance holds both.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds fragment_warning_summary; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentWarningSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so every instance comes from bind with both views already checked.
   */
  private FragmentWarningSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSummary, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call so the layout's own root is returned. A true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentWarningSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warning_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both views are missing, the first break leaves id at rv_summary, so only that one
   * is named in the exception.
   */
  @NonNull
  public static FragmentWarningSummaryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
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

      // The root is cast only after both lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentWarningSummaryBinding((LinearLayout) rootView, rvSummary, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
