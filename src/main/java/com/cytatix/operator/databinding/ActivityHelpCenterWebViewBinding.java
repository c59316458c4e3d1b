/*
 * Wraps activity_help_center_web_view, whose only required view is the LinearLayout llIm. inflate
 * delegates to bind, which finds llIm by id under the root and constructs the binding, or throws a
 * NullPointerException naming ll_im.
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

/**
 * Binds activity_help_center_web_view; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityHelpCenterWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the LinearLayout root; the root itself is kept separately and
   * exposed through getRoot.
   */
  @NonNull
  public final LinearLayout llIm;

  private ActivityHelpCenterWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIm) {
    this.rootView = rootView;
    this.llIm = llIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_help_center_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterWebViewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // With a single lookup, a thrown missing-view error always names ll_im.
    missingId: {
      id = R.id.ll_im;
      LinearLayout llIm = ViewBindings.findChildViewById(rootView, id);
      if (llIm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after llIm is found.
      return new ActivityHelpCenterWebViewBinding((LinearLayout) rootView, llIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
