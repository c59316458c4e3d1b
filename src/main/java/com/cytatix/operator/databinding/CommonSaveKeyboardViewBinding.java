/*
 * Wraps common_save_keyboard_view, whose only required child is the tv_save TextView. bind looks
 * that view up under the given root and either returns a binding holding both views or throws an
 * exception naming the id.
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
 * Binds common_save_keyboard_view; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class CommonSaveKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  private CommonSaveKeyboardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSaveKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSaveKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root even when a parent is
    // supplied; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.common_save_keyboard_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added before bind, so
      // it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSaveKeyboardViewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when tv_save was found; the root must still be a LinearLayout or this cast
      // throws ClassCastException.
      return new CommonSaveKeyboardViewBinding((LinearLayout) rootView, tvSave);
    }
    // Only reached via the break, when tv_save was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
