/*
 * Gives typed access to the order log layout's tab strip and back image, with the root kept as a
 * LinearLayout. Both inflate overloads end in bind, and bind can also wrap a tree inflated
 * elsewhere. bind finds each required child in a fixed order and either builds the binding or
 * throws, so a returned instance never holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds activity_order_log; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityOrderLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivBack;

  private ActivityOrderLogBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind needs, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_log, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLogBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break skips the return and lands on the throw below; lookups after a miss are never made.
    missingId: {
      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityOrderLogBinding((LinearLayout) rootView, commonTabLayout, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
