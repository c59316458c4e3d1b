/*
 * Binds the activity_print_mode layout to two ImageViews and two RelativeLayouts under a
 * LinearLayout root. Callers reach bind either through one of the inflate overloads or directly
 * with a view inflated elsewhere. bind finds the four children one by one and creates the binding
 * only when none is missing. It throws on the first gap, so a partly filled instance never exists.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_print_mode; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityPrintModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlImageMode;

  @NonNull
  public final RelativeLayout rlTextMode;

  /**
   * Only bind invokes this, with arguments already checked for null.
   */
  private ActivityPrintModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull RelativeLayout rlImageMode,
      @NonNull RelativeLayout rlTextMode) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlImageMode = rlImageMode;
    this.rlTextMode = rlTextMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is this layout's root view; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_print_mode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintModeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // The lookups follow alphabetical order of the ids, so when several views are missing the
      // error names the one whose id sorts first, e.g. iv1 before rl_text_mode.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_image_mode;
      RelativeLayout rlImageMode = ViewBindings.findChildViewById(rootView, id);
      if (rlImageMode == null) {
        break missingId;
      }

      id = R.id.rl_text_mode;
      RelativeLayout rlTextMode = ViewBindings.findChildViewById(rootView, id);
      if (rlTextMode == null) {
        break missingId;
      }

      return new ActivityPrintModeBinding((LinearLayout) rootView, iv1, iv2, rlImageMode,
          rlTextMode);
    }
    // getResourceName gives the full resource name for the failing id, such as
    // <package>:id/rl_image_mode when iv1 and iv2 are present but rl_image_mode is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
