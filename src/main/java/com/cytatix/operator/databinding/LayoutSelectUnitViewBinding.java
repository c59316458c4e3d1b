/*
 * Wraps the layout_select_unit_view tree, whose root is itself a RecyclerView, and exposes that
 * same view both as the root and as rvUnit.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class LayoutSelectUnitViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvUnit;

  private LayoutSelectUnitViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvUnit) {
    this.rootView = rootView;
    this.rvUnit = rvUnit;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectUnitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectUnitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params. A true attachToParent adds
    // the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_unit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectUnitViewBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup follows that would dereference a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: rvUnit is the root cast again, so rvUnit and getRoot() always
    // return the same object.
    RecyclerView rvUnit = (RecyclerView) rootView;

    return new LayoutSelectUnitViewBinding((RecyclerView) rootView, rvUnit);
  }
}
