/*
 * Wraps the inflated summary-warning layout in an object that holds direct references to two
 * LinearLayout rows and two TextViews, so callers need no repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves each id in a fixed order
 * and builds the instance only when all four are found. getRoot then returns the view that was
 * passed to bind. Instances come only from these static factories, because the constructor is
 * private.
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

/**
 * Binds layout_summary_warning; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutSummaryWarningBinding implements ViewBinding {
  /**
   * Set from the view handed to bind rather than from an id lookup. getRoot returns it typed as
   * LinearLayout, which narrows the View return type of the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWarningProductLess;

  @NonNull
  public final LinearLayout llWarningProductMore;

  @NonNull
  public final TextView tvWarningProductLess;

  @NonNull
  public final TextView tvWarningProductMore;

  private LayoutSummaryWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWarningProductLess, @NonNull LinearLayout llWarningProductMore,
      @NonNull TextView tvWarningProductLess, @NonNull TextView tvWarningProductMore) {
    this.rootView = rootView;
    this.llWarningProductLess = llWarningProductLess;
    this.llWarningProductMore = llWarningProductMore;
    this.tvWarningProductLess = tvWarningProductLess;
    this.tvWarningProductMore = tvWarningProductMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so it gets no
   * layout params from a container and is not attached to anything.
   */
  @NonNull
  public static LayoutSummaryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the result is the layout root itself rather
    // than the parent, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_summary_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryWarningBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_warning_product_less;
      LinearLayout llWarningProductLess = ViewBindings.findChildViewById(rootView, id);
      if (llWarningProductLess == null) {
        break missingId;
      }

      id = R.id.ll_warning_product_more;
      LinearLayout llWarningProductMore = ViewBindings.findChildViewById(rootView, id);
      if (llWarningProductMore == null) {
        break missingId;
      }

      id = R.id.tv_warning_product_less;
      TextView tvWarningProductLess = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningProductLess == null) {
        break missingId;
      }

      id = R.id.tv_warning_product_more;
      TextView tvWarningProductMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningProductMore == null) {
        break missingId;
      }

      return new LayoutSummaryWarningBinding((LinearLayout) rootView, llWarningProductLess,
          llWarningProductMore, tvWarningProductLess, tvWarningProductMore);
    }
    // Reached only through a break, so id still holds the lookup that failed. If both
    // tv_warning_product_less and tv_warning_product_more are absent, the message names
    // tv_warning_product_less because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
