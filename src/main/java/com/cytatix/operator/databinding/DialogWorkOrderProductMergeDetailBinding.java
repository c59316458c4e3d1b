/*
 * Binds the dialog_work_order_product_merge_detail layout, exposing a RecyclerView, a cancel text
 * view and an empty-state view. The inflate overloads build the view tree and funnel into bind.
 * bind requires all three ids to be present under the LinearLayout root, or it throws naming the
 * first missing one.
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

/**
 * Holds final references set once in bind; the RecyclerView's adapter and the empty view's
 * visibility are left to the caller.
 */
public final class DialogWorkOrderProductMergeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vEmpty;

  private DialogWorkOrderProductMergeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvCancel, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvCancel = tvCancel;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkOrderProductMergeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent-derived LayoutParams, and the caller attaches it
    // manually.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkOrderProductMergeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only informs LayoutParams, and a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_work_order_product_merge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkOrderProductMergeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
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

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // All three lookups passed; the cast requires a LinearLayout root, otherwise a
      // ClassCastException is thrown.
      return new DialogWorkOrderProductMergeDetailBinding((LinearLayout) rootView, rvRecyclerView,
          tvCancel, vEmpty);
    }
    // Example: if only v_empty is absent, the first two checks pass, id ends as R.id.v_empty, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
