/*
 * Wraps the blue_action_bar_center_layout layout, whose root is a CommonTabLayout, exposed both by
 * getRoot and as tabLayout. With no child views to look up, bind only null-checks the root and
 * casts it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;

public final class BlueActionBarCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonTabLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  private BlueActionBarCenterLayoutBinding(@NonNull CommonTabLayout rootView,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CommonTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the view is added afterwards only when attachToParent is
    // true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.blue_action_bar_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException with the message rootView. A root of another type
   * throws ClassCastException at the cast below.
   */
  @NonNull
  public static BlueActionBarCenterLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommonTabLayout tabLayout = (CommonTabLayout) rootView;

    // Both fields receive the same object, so changes made through tabLayout affect the view
    // returned by getRoot.
    return new BlueActionBarCenterLayoutBinding((CommonTabLayout) rootView, tabLayout);
  }
}
