/*
 * Binds the nine child views of the dialog_delivery_batches layout to public final fields, among
 * them a recycler, a quantity RelativeLayout and several text views. inflate builds the tree and
 * delegates to bind. bind finds each id in the order the fields are declared and calls the private
 * constructor only when all nine are found. Callers then reach every view without further
 * searching and get the root through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_delivery_batches; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogDeliveryBatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSurplusQty;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes arguments by position, and several share the TextView type, so a swapped argument
   * would compile but wire the wrong view.
   */
  private DialogDeliveryBatchesBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull TextView hint, @NonNull ImageView ivCancel, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlQty, @NonNull TextView tvClear, @NonNull TextView tvSave,
      @NonNull TextView tvSurplusQty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.hint = hint;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.rlQty = rlQty;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
    this.tvSurplusQty = tvSurplusQty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout params are ignored;
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag keeps the return value the inflated
    // root itself.
    View root = inflater.inflate(R.layout.dialog_delivery_batches, parent, false);
    // With attachToParent true a null parent cannot be used, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryBatchesBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The first missing id is the one reported, checked in the order empty, hint, iv_cancel,
    // recycler_view, rl_qty, tv_clear, tv_save, tv_surplus_qty, tv_title.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_qty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_surplus_qty;
      TextView tvSurplusQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusQty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here is non-null. The cast of the root to LinearLayout is the last step that
      // can still fail.
      return new DialogDeliveryBatchesBinding((LinearLayout) rootView, empty, hint, ivCancel,
          recyclerView, rlQty, tvClear, tvSave, tvSurplusQty, tvTitle);
    }
    // If rl_qty were missing, the message would end with a resource name such as
    // com.cytatix.operator:id/rl_qty, since getResourceName includes package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
