/*
 * Binds the item_stock_spec_flow_tag layout, a FrameLayout root with a selection ImageView and a
 * spec name TextView. inflate builds the tree and delegates to bind. bind looks up iv_selected,
 * then tv_spec_name, and also exposes the root FrameLayout as the field root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemStockSpecFlowTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same instance as rootView, set in bind by casting the root view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvSpecName;

  private ItemStockSpecFlowTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout root, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.root = root;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockSpecFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockSpecFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so layout params come from parent while attachment
    // follows attachToParent. A null parent with that flag true fails at addView.
    View root = inflater.inflate(R.layout.item_stock_spec_flow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockSpecFlowTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast happens after iv_selected is found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new ItemStockSpecFlowTagBinding((FrameLayout) rootView, ivSelected, root, tvSpecName);
    }
    // id here is iv_selected or tv_spec_name, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
