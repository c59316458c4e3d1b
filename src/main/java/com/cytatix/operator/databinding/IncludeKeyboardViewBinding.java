package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;

/**
 * A view binding class for the layout: include_keyboard_view.xml
 */
public final class IncludeKeyboardViewBinding implements ViewBinding {
  /**
   * Root of include_keyboard_view, a FrameLayout whose one bound child is the keyboard view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KPKeyboardView keyboardView;

  private IncludeKeyboardViewBinding(@NonNull FrameLayout rootView,
      @NonNull KPKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates IncludeKeyboardViewBinding from layout file.
   */
  @NonNull
  public static IncludeKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates IncludeKeyboardViewBinding from layout file and attaches it to parent view.
   */
  @NonNull
  public static IncludeKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. Attaching happens below, so the
    // returned view is this layout's root, not parent. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.include_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds existing view hierarchy to a new IncludeKeyboardViewBinding instance.
   *
   * @param rootView Root view of the given hierarchy.
   * @return A new instance of IncludeKeyboardViewBinding bound to the given hierarchy or throws
   * {@link NullPointerException} if required views are missing.
   */
  @NonNull
  public static IncludeKeyboardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The keyboard view is looked up beneath the root, not taken as the root itself, so the
      // layout must nest it inside the FrameLayout.
      id = R.id.keyboard_view;
      KPKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new IncludeKeyboardViewBinding((FrameLayout) rootView, keyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
