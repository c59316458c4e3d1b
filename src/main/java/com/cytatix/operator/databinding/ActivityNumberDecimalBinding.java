/*
 * Wraps the number-decimal layout and exposes its RecyclerView and top action bar as typed fields.
 * inflate builds the view tree and passes its root to bind. bind requires rv_number_decimal and
 * then top_bar, and only when both are present does it build the binding around the root cast to
 * LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_number_decimal; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityNumberDecimalBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, the class bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNumberDecimal;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityNumberDecimalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNumberDecimal, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvNumberDecimal = rvNumberDecimal;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which is the view bind must
    // search and cast.
    View root = inflater.inflate(R.layout.activity_number_decimal, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberDecimalBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_number_decimal;
      // A missing rv_number_decimal is reported even when top_bar is also missing, because it is
      // looked up first and the scan stops there.
      RecyclerView rvNumberDecimal = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberDecimal == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityNumberDecimalBinding((LinearLayout) rootView, rvNumberDecimal, topBar);
    }
    // getResourceName gives the package:type/entry form, so an absent top_bar produces a message
    // ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
