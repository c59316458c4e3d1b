/*
 * Inflates or wraps the layout_order_placing_warning view tree and exposes its LinearLayout root,
 * a TriangleView from the app's widget package and a TextView. bind is the single point where
 * children are located and checked, so both inflate overloads produce a binding only when both
 * children exist.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.TriangleView;

public final class LayoutOrderPlacingWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final TextView tvHint;

  private LayoutOrderPlacingWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TriangleView ivArrow, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPlacingWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPlacingWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, so a
    // null parent is acceptable only while attachToParent is false.
    View root = inflater.inflate(R.layout.layout_order_placing_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPlacingWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns the view cast to the assignment target's type. A
      // child of an unexpected class therefore surfaces as ClassCastException here, not as the
      // missing-id error.
      id = R.id.iv_arrow;
      TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutOrderPlacingWarningBinding((LinearLayout) rootView, ivArrow, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
