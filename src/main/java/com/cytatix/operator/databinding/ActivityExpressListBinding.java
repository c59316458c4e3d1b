/*
 * Wraps an inflated activity_express_list layout, holding its root LinearLayout, an ImageView, a
 * RecyclerView and a TextView. Both inflate methods end in bind. bind resolves each child by id
 * once and returns the binding only after all three are found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_express_list; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityExpressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final TextView tvEntering;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ActivityExpressListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvExpress, @NonNull TextView tvEntering) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvExpress = rvExpress;
    this.tvEntering = tvEntering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_express_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // If iv_empty and tv_entering are both absent, id is R.id.iv_empty at the break, so iv_empty
      // is named.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_express;
      RecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.tv_entering;
      TextView tvEntering = ViewBindings.findChildViewById(rootView, id);
      if (tvEntering == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityExpressListBinding((LinearLayout) rootView, ivEmpty, rvExpress,
          tvEntering);
    }
    // Reports the first absent id in lookup order by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
