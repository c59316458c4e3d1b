/*
 * Binds R.layout.activity_copy_product_entrance: a LinearLayout tips row and three TextViews under
 * a LinearLayout root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up the four ids in order and calls the private constructor only when none is null.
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
 * Binds activity_copy_product_entrance; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCopyProductEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Note the ly_ prefix on this id, unlike the ll_ used in sibling layouts. bind looks up exactly
   * R.id.ly_tips.
   */
  @NonNull
  public final LinearLayout lyTips;

  @NonNull
  public final TextView tvLowerCorp;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpperCorp;

  /**
   * Private, so bind's null checks are the only path to an instance.
   */
  private ActivityCopyProductEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTips, @NonNull TextView tvLowerCorp, @NonNull TextView tvTips,
      @NonNull TextView tvUpperCorp) {
    this.rootView = rootView;
    this.lyTips = lyTips;
    this.tvLowerCorp = tvLowerCorp;
    this.tvTips = tvTips;
    this.tvUpperCorp = tvUpperCorp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. addView attaches it afterwards
    // when requested.
    View root = inflater.inflate(R.layout.activity_copy_product_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is ly_tips, tv_lower_corp, tv_tips, tv_upper_corp. If only tv_upper_corp is absent, the
   * first three lookups succeed and the message names tv_upper_corp.
   */
  @NonNull
  public static ActivityCopyProductEntranceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ly_tips;
      LinearLayout lyTips = ViewBindings.findChildViewById(rootView, id);
      if (lyTips == null) {
        break missingId;
      }

      id = R.id.tv_lower_corp;
      TextView tvLowerCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerCorp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upper_corp;
      TextView tvUpperCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperCorp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field names'
      // meaning only by position; swapping tvLowerCorp and tvUpperCorp here would compile but
      // cross the fields.
      return new ActivityCopyProductEntranceBinding((LinearLayout) rootView, lyTips, tvLowerCorp,
          tvTips, tvUpperCorp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
