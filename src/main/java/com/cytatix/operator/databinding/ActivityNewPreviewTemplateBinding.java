/*
 * Binds the activity_new_preview_template layout: a SubsamplingScaleImageView and an action bar
 * under a LinearLayout root. bind checks both by ID and throws naming the first absent one. The
 * inflate overloads only inflate and then delegate to bind.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityNewPreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the subsampling-scale-image-view library's image view, so callers reach that view's
   * own API directly through this field.
   */
  @NonNull
  public final SubsamplingScaleImageView ivImg;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  private ActivityNewPreviewTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView ivImg, @NonNull SimpleActionBar simpleActionbar) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.simpleActionbar = simpleActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root for bind. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_new_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPreviewTemplateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    // iv_img is checked before simple_actionbar. If iv_img is missing, the action bar is not
    // looked up and id keeps R.id.iv_img.
    missingId: {
      id = R.id.iv_img;
      SubsamplingScaleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      return new ActivityNewPreviewTemplateBinding((LinearLayout) rootView, ivImg, simpleActionbar);
    }
    // Resolves id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
