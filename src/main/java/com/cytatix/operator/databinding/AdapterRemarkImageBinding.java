/*
 * Binds a row that is a single ImageView with no children, so bind casts the root itself instead
 * of searching for views by id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class AdapterRemarkImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView; there is no separate child view.
   */
  @NonNull
  public final ImageView ivImage;

  private AdapterRemarkImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemarkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemarkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the row is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_remark_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemarkImageBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only point that raises a named NullPointerException
    // for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied or inflated view is not an ImageView.
    ImageView ivImage = (ImageView) rootView;

    return new AdapterRemarkImageBinding((ImageView) rootView, ivImage);
  }
}
