/*
 * Binds the item_of_stock_manger layout to typed fields: its root is the app's SwipeMenuLayout,
 * and it holds a LinearLayout and five TextViews. bind resolves rl_root, tv_edit, tv_start_use,
 * tv_stop_use, tv_subtitle and tv_title below the root in that order and throws naming the first
 * missing id. swipeLayout is taken from the root itself, so getRoot and swipeLayout return the
 * same SwipeMenuLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class ItemOfStockMangerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout rlRoot;

  /**
   * Not looked up by id; bind assigns the cast root view, so this is the same object as rootView.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStartUse;

  @NonNull
  public final TextView tvStopUse;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOfStockMangerBinding(@NonNull SwipeMenuLayout rootView, @NonNull LinearLayout rlRoot,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvEdit,
      @NonNull TextView tvStartUse, @NonNull TextView tvStopUse, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.swipeLayout = swipeLayout;
    this.tvEdit = tvEdit;
    this.tvStartUse = tvStartUse;
    this.tvStopUse = tvStopUse;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes the parent only for layout parameters and adds the view itself when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_stock_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockMangerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that a break out of the labeled block reports the right
    // view. With six lookups, a layout missing only tv_subtitle passes four checks and is reported
    // as tv_subtitle.
    int id;
    missingId: {
      id = R.id.rl_root;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // Taking the root directly means swipeLayout cannot trigger the missing-id path, and a root
      // of another type throws ClassCastException here.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_start_use;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      id = R.id.tv_stop_use;
      TextView tvStopUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStopUse == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfStockMangerBinding((SwipeMenuLayout) rootView, rlRoot, swipeLayout, tvEdit,
          tvStartUse, tvStopUse, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
