/*
 * Gives named access to the views of the product SKU image preview layout. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds the five child views by id in order, throwing a NullPointerException that names the first
 * missing id, and wraps them together with the root. The content field is the root itself, not a
 * looked-up child, so content and getRoot() return the same ConstraintLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.lzy.imagepicker.view.ViewPagerFixed;

public final class ActivityProductSkuImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ActivityProductSkuImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivBack, @NonNull ImageView ivSave,
      @NonNull TextView tvImageCount, @NonNull TextView tvTitle,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.tvImageCount = tvImageCount;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSkuImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSkuImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root comes back. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_product_sku_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSkuImagePreviewBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Cast rather than found by id, so the layout's top element must be a ConstraintLayout; any
      // other type throws ClassCastException before any child lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; a missing viewpager is reported only if the back, save, count and title views
      // were all found first.
      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityProductSkuImagePreviewBinding((ConstraintLayout) rootView, content, ivBack,
          ivSave, tvImageCount, tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
