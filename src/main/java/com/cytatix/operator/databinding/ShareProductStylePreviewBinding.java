/*
 * Wraps an inflated share_product_style_preview view tree and exposes its six required children as
 * typed final fields. Both inflate overloads build the tree and hand its root to bind. bind looks
 * the children up by id in a fixed order, and at the first id it cannot find it throws a
 * NullPointerException naming that id, so a binding it returns never holds a null field. The
 * constructor is private, so bind is the only way a binding is made.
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

/**
 * Binds share_product_style_preview; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ShareProductStylePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlowerCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout rootCode;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvStoreName;

  private ShareProductStylePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlowerCode, @NonNull ImageView ivLogo, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout rootCode, @NonNull TextView tvProductTitle,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivFlowerCode = ivFlowerCode;
    this.ivLogo = ivLogo;
    this.ivProductImage = ivProductImage;
    this.rootCode = rootCode;
    this.tvProductTitle = tvProductTitle;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareProductStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareProductStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.share_product_style_preview, parent, false);
    // Adding the root here instead of through the inflater means bind always receives the layout's
    // own root view, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareProductStylePreviewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each failed lookup jumps out of this labeled block with break, and success returns from
    // inside it, so control reaches the code after the block only on a missing view.
    missingId: {
      id = R.id.iv_flower_code;
      ImageView ivFlowerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.root_code;
      LinearLayout rootCode = ViewBindings.findChildViewById(rootView, id);
      if (rootCode == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new ShareProductStylePreviewBinding((LinearLayout) rootView, ivFlowerCode, ivLogo,
          ivProductImage, rootCode, tvProductTitle, tvStoreName);
    }
    // If iv_logo is absent, id still holds R.id.iv_logo at the break, so its full resource name
    // goes into the message and points at the element missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
