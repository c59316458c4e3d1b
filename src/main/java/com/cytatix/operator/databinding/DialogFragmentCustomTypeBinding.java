/*
 * Binds the add and cancel icons and the list of the dialog_fragment_custom_type layout to fields.
 * inflate inflates the layout and calls bind. bind finds the three views in order and builds the
 * binding through the private constructor, or throws for the first one it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_fragment_custom_type; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogFragmentCustomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Not called outside bind, so every binding holds views that were checked for null.
   */
  private DialogFragmentCustomTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCancel = ivCancel;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCustomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the view it returns is always the layout root;
    // attaching, if asked, follows with parent.addView.
    View root = inflater.inflate(R.layout.dialog_fragment_custom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomTypeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The order is iv_add, iv_cancel, rv_list; if iv_cancel and rv_list are both absent, only
    // iv_cancel is named.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogFragmentCustomTypeBinding((LinearLayout) rootView, ivAdd, ivCancel, rvList);
    }
    // For a missing rv_list the text becomes "Missing required view with ID:
    // com.cytatix.operator:id/rv_list" or a similar full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
