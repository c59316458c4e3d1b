/*
 * Wraps the layout_of_switch_staff_foot_view view tree, whose only exposed view is its
 * LinearLayout root. No children are looked up, so bind succeeds for any non-null view that casts
 * to LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class LayoutOfSwitchStaffFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOfSwitchStaffFootViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSwitchStaffFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSwitchStaffFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params are resolved. A true
    // attachToParent then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_switch_staff_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSwitchStaffFootViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException rather than with a
    // missing-id message.
    return new LayoutOfSwitchStaffFootViewBinding((LinearLayout) rootView);
  }
}
