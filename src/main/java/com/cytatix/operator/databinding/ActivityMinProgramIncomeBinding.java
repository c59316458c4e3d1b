/*
 * Wraps an activity_min_program_income view tree and keeps only its root and the top bar. inflate
 * creates the tree and calls bind. bind performs a single lookup, for top_bar, and throws a
 * NullPointerException naming that id if it is absent.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_min_program_income; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityMinProgramIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private, so instances come only from bind, after top_bar has been found.
   */
  private ActivityMinProgramIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinProgramIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinProgramIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_min_program_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a missing top_bar leaves the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMinProgramIncomeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // With only one lookup, a break here always reports top_bar.
    missingId: {
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMinProgramIncomeBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
