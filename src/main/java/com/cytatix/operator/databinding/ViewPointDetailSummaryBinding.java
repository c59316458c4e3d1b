/*
 * Holds typed references to the four NumberTextView children of the point-detail summary layout
 * and to its LinearLayout root. Both inflate overloads build the layout without attaching it,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each child by id in
 * a fixed order. It either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Callers keep the returned binding and read its public fields,
 * none of which change after construction.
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
import com.cytatix.operator.widget.NumberTextView;

/**
 * A view binding for the `view_point_detail_summary.xml` layout file.
 */
public final class ViewPointDetailSummaryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvPointsBalance;

  @NonNull
  public final NumberTextView tvPointsExpire;

  @NonNull
  public final NumberTextView tvPointsGrant;

  @NonNull
  public final NumberTextView tvPointsUsed;

  private ViewPointDetailSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvPointsBalance, @NonNull NumberTextView tvPointsExpire,
      @NonNull NumberTextView tvPointsGrant, @NonNull NumberTextView tvPointsUsed) {
    this.rootView = rootView;
    this.tvPointsBalance = tvPointsBalance;
    this.tvPointsExpire = tvPointsExpire;
    this.tvPointsGrant = tvPointsGrant;
    this.tvPointsUsed = tvPointsUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent without adding it. When attachToParent is true, the root is then added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_point_detail_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointDetailSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it was seeking.
    // Reaching the end of the block means all four views were found.
    missingId: {
      id = R.id.tv_points_balance;
      NumberTextView tvPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      id = R.id.tv_points_expire;
      NumberTextView tvPointsExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExpire == null) {
        break missingId;
      }

      id = R.id.tv_points_grant;
      NumberTextView tvPointsGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsGrant == null) {
        break missingId;
      }

      id = R.id.tv_points_used;
      NumberTextView tvPointsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsUsed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // lookup succeeded.
      return new ViewPointDetailSummaryBinding((LinearLayout) rootView, tvPointsBalance,
          tvPointsExpire, tvPointsGrant, tvPointsUsed);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
