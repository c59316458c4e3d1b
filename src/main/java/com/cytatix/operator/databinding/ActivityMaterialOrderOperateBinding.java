/*
 * Binds the two required children of the activity_material_order_operate layout, whose root is a
 * ConstraintLayout, to typed fields. inflate optionally attaches the root to a parent and then
 * calls bind, which looks up each id in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityMaterialOrderOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final FrameLayout flOrderLog;

  private ActivityMaterialOrderOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull FrameLayout flOrderLog) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flOrderLog = flOrderLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialOrderOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialOrderOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the layout parameters; if
    // attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_material_order_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialOrderOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fl_order_log;
      FrameLayout flOrderLog = ViewBindings.findChildViewById(rootView, id);
      if (flOrderLog == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed; a root of another type
      // throws a ClassCastException here.
      return new ActivityMaterialOrderOperateBinding((ConstraintLayout) rootView, actionBar,
          flOrderLog);
    }
    // If action_bar is missing, fl_order_log is never looked up, and only the action_bar name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
