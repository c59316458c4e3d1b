/*
 * Wraps the dialog_last_spec_price layout in a binding that exposes only its LinearLayout root; no
 * child views are looked up.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

/**
 * Binding for R.layout.dialog_last_spec_price; the screen reads no views by id, so only the root
 * is kept.
 */
public final class DialogLastSpecPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this, so the root has already passed the null check and the cast.
   */
  private DialogLastSpecPriceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastSpecPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastSpecPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so the value passed to bind
    // is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_last_spec_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastSpecPriceBinding bind(@NonNull View rootView) {
    // Callers that ignore the NonNull annotation get a NullPointerException whose message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new DialogLastSpecPriceBinding((LinearLayout) rootView);
  }
}
