/*
 * Binds the item_process_manager layout, whose LinearLayout root holds two ImageViews and two
 * TextViews. The root is also exposed a second time through the public root field. inflate
 * inflates the layout and delegates to bind. bind resolves the four children by id in order, casts
 * the root to LinearLayout partway through, and throws on the first missing child. Any instance
 * therefore has five non-null public views, where root and the value from getRoot are the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemProcessManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivRank;

  /**
   * The same LinearLayout as the private rootView, so root and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNoVerificationRequired;

  @NonNull
  public final TextView tvTitle;

  private ItemProcessManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivRank, @NonNull LinearLayout root,
      @NonNull TextView tvNoVerificationRequired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMultiple = ivMultiple;
    this.ivRank = ivRank;
    this.root = root;
    this.tvNoVerificationRequired = tvNoVerificationRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment in the explicit addView; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_process_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessManagerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if iv_multiple is found but iv_rank is not, the second step breaks out with id
    // equal to R.id.iv_rank, and the root cast is never reached.
    missingId: {
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is done. Because the cast happens here, a
      // non-LinearLayout root throws ClassCastException after both images are found but before
      // either text view is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_no_verification_required;
      TextView tvNoVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVerificationRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one already done for root, so it cannot fail at this point.
      return new ItemProcessManagerBinding((LinearLayout) rootView, ivMultiple, ivRank, root,
          tvNoVerificationRequired, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
