/*
 * Inflates the adapter_item_print_merge_column layout and wraps only its LinearLayout root, since
 * no child views are bound; both inflate overloads go through bind, which checks the root for null
 * and then casts it.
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
 * Binding for R.layout.adapter_item_print_merge_column; the screen reads no views by id, so only
 * the root is kept.
 */
public final class AdapterItemPrintMergeColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterItemPrintMergeColumnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintMergeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintMergeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_print_merge_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintMergeColumnBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a NullPointerException naming rootView before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new AdapterItemPrintMergeColumnBinding((LinearLayout) rootView);
  }
}
