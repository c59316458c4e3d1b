/*
 * Exposes the dialog_bottom_warehouse layout's close icon, content list and tab layout as fields.
 * The path is inflate, which builds the tree and optionally attaches it to parent, then bind,
 * which finds the three views below the root and constructs the binding. bind can also be called
 * alone on a tree inflated elsewhere, as long as it carries the same ids.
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

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds dialog_bottom_warehouse; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogBottomWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Stores views already found and cast by bind; it does no checking of its own.
   */
  private DialogBottomWarehouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_warehouse, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the return value the
    // layout root instead of parent. This step requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWarehouseBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The lookups run iv_close, rv_content, tab_layout. The first null one stops the chain, and
    // the rest are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new DialogBottomWarehouseBinding((LinearLayout) rootView, ivClose, rvContent,
          tabLayout);
    }
    // For a missing rv_content this yields a message ending in a name such as
    // com.cytatix.operator:id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
