/*
 * Gives typed access to the item_of_allocation layout: a ConstraintLayout top view with a CheckBox
 * and an allocation text view. inflate builds the tree and hands the root to bind. bind looks up
 * cb_select, then tv_allocation, and builds the holder only when both are present; the first
 * absent id is named in the thrown exception. clRoot is the top view itself, the same object
 * getRoot returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOfAllocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAllocation;

  private ItemOfAllocationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvAllocation) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clRoot = clRoot;
    this.tvAllocation = tvAllocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching the root. The addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAllocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // No id lookup for this field, so it cannot trigger the missing-view branch. Only a root of
      // another type fails, with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      return new ItemOfAllocationBinding((ConstraintLayout) rootView, cbSelect, clRoot,
          tvAllocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
