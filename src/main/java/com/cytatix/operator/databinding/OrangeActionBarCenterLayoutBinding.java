/*
 * Binds a layout whose root is itself the tab layout, so no child lookup is done. bind casts the
 * given view and uses it for both rootView and tabLayout, which therefore refer to the same
 * object.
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

public final class OrangeActionBarCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonTabLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  private OrangeActionBarCenterLayoutBinding(@NonNull CommonTabLayout rootView,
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
  public static OrangeActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrangeActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orange_action_bar_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrangeActionBarCenterLayoutBinding bind(@NonNull View rootView) {
    // The parameter annotation is not enforced at runtime. Without this test a null root would
    // pass both casts unchanged and be stored in the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a CommonTabLayout fails here with ClassCastException.
    CommonTabLayout tabLayout = (CommonTabLayout) rootView;

    return new OrangeActionBarCenterLayoutBinding((CommonTabLayout) rootView, tabLayout);
  }
}
