/*
 * Binds the order-type popup layout, exposing an ImageView, a LinearLayout and a RecyclerView
 * found by id under the inflated root. The inflate overloads build the tree and delegate to bind.
 * bind checks the three ids in sequence and returns a binding only if every one resolves;
 * otherwise it throws with the name of the first absent id.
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
 * Binds popupwindow_order_type; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class PopupwindowOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreTab;

  /**
   * Looked up by the id root like any other child. This is a different field from rootView, which
   * holds the view passed to bind and is what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvOrderType;

  private PopupwindowOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreTab,
      @NonNull LinearLayout root, @NonNull RecyclerView rvOrderType) {
    this.rootView = rootView;
    this.ivMoreTab = ivMoreTab;
    this.root = root;
    this.rvOrderType = rvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params. Attaching happens
    // separately through addView, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.popupwindow_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderTypeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_more_tab;
      ImageView ivMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTab == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_order_type;
      RecyclerView rvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderType == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new PopupwindowOrderTypeBinding((LinearLayout) rootView, ivMoreTab, root, rvOrderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
