/*
 * Binds the activity_scan_code_product layout, whose only required descendant is a SimpleActionBar
 * with id action_bar. inflate passes the inflated root to bind, which either finds that view and
 * builds the binding or throws with the id's resource name.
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
 * Binds activity_scan_code_product; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityScanCodeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  private ActivityScanCodeProductBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_code_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeProductBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The generic lookup casts to SimpleActionBar here, so a view with this id but of another
      // class throws ClassCastException instead of the missing-view error.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityScanCodeProductBinding((LinearLayout) rootView, actionBar);
    }
    // Only reached through the break above, so the message always names action_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
