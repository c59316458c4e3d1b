package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

/**
 * Binding for R.layout.content_keyboard, whose root is the number keyboard (the keyboard_view that
 * NumberKeyboardHelper attaches to); the screen reads no views by id, so only the root is kept.
 */
public final class ContentKeyboardBinding implements ViewBinding {
  @NonNull
  private final KPKeyboardView rootView;

  private ContentKeyboardBinding(@NonNull KPKeyboardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KPKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentKeyboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ContentKeyboardBinding((KPKeyboardView) rootView);
  }
}
