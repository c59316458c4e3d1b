/*
 * Gives typed access to the views of the dialog_combo_detail layout: a RecyclerView, three
 * TextViews, a View with the id v_empty and the LinearLayout root. The layout is inflated by
 * inflate and passed to bind, which resolves the five ids in a fixed order. A binding is built
 * only when all five are present; the first missing id aborts with a NullPointerException carrying
 * its resource name.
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

public final class DialogComboDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so bind accepts any widget under v_empty.
   */
  @NonNull
  public final View vEmpty;

  private DialogComboDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvProductName, @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvCancel = tvCancel;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComboDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root keeps only the layout params from its
    // own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately, so a given parent shapes the root's layout params but
    // addView does the adding.
    View root = inflater.inflate(R.layout.dialog_combo_detail, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComboDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Tried first, so a layout lacking rv_recyclerView reports that id whatever else is missing.
      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // Requires a LinearLayout root; the cast fails with ClassCastException otherwise.
      return new DialogComboDetailBinding((LinearLayout) rootView, rvRecyclerView, tvCancel,
          tvProductName, tvTitle, vEmpty);
    }
    // The message is built from the name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
