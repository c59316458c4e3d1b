/*
 * Wraps the header_view_gray layout without exposing any child views, so binding only keeps the
 * root. inflate builds the tree without attaching it, then adds it to parent if asked. bind wraps
 * whatever view it is given.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class HeaderViewGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderViewGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewGrayBinding bind(@NonNull View rootView) {
    // No lookups or casts happen, so a null root is the only failure bind checks for. The
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderViewGrayBinding(rootView);
  }
}
