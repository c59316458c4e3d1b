/*
 * Binds the dialog_sub_work_order_info layout to final fields: a LinearLayout root holding a list,
 * cancel and title text views, and a plain view named vEmpty. inflate builds the tree and passes
 * it to bind, which looks up the four ids under the root and stops at the first one that is
 * absent. bind can also be called on a tree built elsewhere.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogSubWorkOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is held as a plain View, so a view of any type with the v_empty id satisfies bind.
   */
  @NonNull
  public final View vEmpty;

  private DialogSubWorkOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout parameters unless
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sub_work_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubWorkOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with id holding the first view that is missing.
    int id;
    missingId: {
      // The four ids are checked in this order; if rv_recycler_view is absent, id keeps
      // R.id.rv_recycler_view and the remaining lookups never run.
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogSubWorkOrderInfoBinding((LinearLayout) rootView, rvRecyclerView, tvCancel,
          tvTitle, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
