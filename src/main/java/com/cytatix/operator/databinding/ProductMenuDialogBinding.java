/*
 * Binds the product menu dialog layout: a RecyclerView, a RelativeLayout and three TextViews, each
 * found by id under the inflated root. inflate builds the tree and calls bind, which looks up the
 * ids in order. bind returns a binding only when all five exist; otherwise it throws with the
 * resource name of the first missing id. The binding only hands out references, and getRoot
 * returns the root view that bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds product_menu_dialog; every view listed is required, and the root must be a LinearLayout.
 */
public final class ProductMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is stored; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMenuClick;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMenuClick;

  @NonNull
  public final TextView tvTitle;

  private ProductMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMenuClick,
      @NonNull TextView tvCancel, @NonNull TextView tvMenuClick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlMenuClick = rlMenuClick;
    this.tvCancel = tvCancel;
    this.tvMenuClick = tvMenuClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then optionally added with addView, which places it
    // after any existing children of parent.
    View root = inflater.inflate(R.layout.product_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMenuDialogBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The five lookups run in sequence. With tv_cancel and tv_title both absent, the break happens
    // at tv_cancel, so id still holds tv_cancel when the block exits.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_menu_click;
      RelativeLayout rlMenuClick = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuClick == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_menu_click;
      TextView tvMenuClick = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuClick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed through after the cast, so getRoot returns the same object bind
      // received, not a new view.
      return new ProductMenuDialogBinding((LinearLayout) rootView, recyclerView, rlMenuClick,
          tvCancel, tvMenuClick, tvTitle);
    }
    // getResourceName turns the numeric id back into a readable name for the message. The throw
    // that follows means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
