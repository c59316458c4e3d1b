/*
 * Binds the five required child views of the adapter_add_image_item layout to typed fields,
 * following the same path as the work-order binding. Either inflate overload inflates without
 * attaching, optionally adds the root to parent, and hands it to bind. bind looks up each id in
 * order and throws on the first one that is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterAddImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDel;

  /**
   * The iv_image view must be a RoundedImageView or a subclass of it; bind assigns the lookup
   * result to that type, so any other class throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvAddImage;

  private AdapterAddImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDel, @NonNull RoundedImageView ivImage, @NonNull ImageView ivVideo,
      @NonNull ProgressBar pbImage, @NonNull TextView tvAddImage) {
    this.rootView = rootView;
    this.flDel = flDel;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.pbImage = pbImage;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for the same reason as the other binding: root stays the item's own root rather
    // than the parent, which bind requires. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_add_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, a null breaks out, and the code after the block reports that
    // id.
    missingId: {
      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pb_image;
      ProgressBar pbImage = ViewBindings.findChildViewById(rootView, id);
      if (pbImage == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; that cast is checked only after all five lookups
      // succeed.
      return new AdapterAddImageItemBinding((ConstraintLayout) rootView, flDel, ivImage, ivVideo,
          pbImage, tvAddImage);
    }
    // Reached only through a break. Example: if fl_del, iv_image and iv_video are found but
    // pb_image is absent, id still holds R.id.pb_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
