/*
 * Ties the dialog_storage_location_unbind layout to typed, final references for its close icon,
 * SKU list and text views. A caller gets an instance through inflate, which builds the view tree
 * and hands it to bind, or by calling bind on a tree built elsewhere. bind resolves each id under
 * the root and passes the found views to the private constructor. After that, every public field
 * refers to a view inside the tree that getRoot returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogStorageLocationUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvByProduct;

  @NonNull
  public final TextView tvBySku;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelectionHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private DialogStorageLocationUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSku, @NonNull TextView tvByProduct,
      @NonNull TextView tvBySku, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty,
      @NonNull TextView tvProductName, @NonNull TextView tvSelectionHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSku = rvSku;
    this.tvByProduct = tvByProduct;
    this.tvBySku = tvBySku;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvProductName = tvProductName;
    this.tvSelectionHint = tvSelectionHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageLocationUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorageLocationUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the parent's layout parameters apply to the root
    // without attaching it yet.
    View root = inflater.inflate(R.layout.dialog_storage_location_unbind, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the LinearLayout at the top of this layout, because the cast before the
   * constructor call throws ClassCastException for any other root type.
   */
  @NonNull
  public static DialogStorageLocationUnbindBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with id holding the first view that is missing.
    int id;
    missingId: {
      // Views are looked up in this fixed order, so when several are missing only the first is
      // reported; if tv_empty and tv_title are both absent, the block is left at tv_empty with id
      // set to R.id.tv_empty.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_by_product;
      TextView tvByProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvByProduct == null) {
        break missingId;
      }

      id = R.id.tv_by_sku;
      TextView tvBySku = ViewBindings.findChildViewById(rootView, id);
      if (tvBySku == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_selection_hint;
      TextView tvSelectionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStorageLocationUnbindBinding((LinearLayout) rootView, ivClose, rvSku,
          tvByProduct, tvBySku, tvConfirm, tvEmpty, tvProductName, tvSelectionHint, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // tv_empty gives a message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
