/*
 * Gives direct access to the child views of one storage-location row whose root is a swipe menu
 * container, so callers avoid repeated id lookups. Both inflate overloads create the row without
 * attaching it, optionally add it to a parent, and pass the result to bind. bind resolves each
 * child and builds the instance, or throws a NullPointerException naming the first child id it
 * cannot find. A layout edit that drops or renames a view therefore fails at bind time, not later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class ItemStorageLocationManagerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the swipeLayout field holds this same object.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocationCode;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ItemStorageLocationManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivMultiple, @NonNull LinearLayout llRoot,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvLocationCode, @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.ivMultiple = ivMultiple;
    this.llRoot = llRoot;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvLocationCode = tvLocationCode;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLocationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLocationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the row itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_storage_location_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageLocationManagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The swipe layout is the root view itself, not a child, so a root of another type fails
      // here with ClassCastException rather than the missing-view exception.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_location_code;
      TextView tvLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCode == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      return new ItemStorageLocationManagerBinding((SwipeMenuLayout) rootView, ivMultiple, llRoot,
          swipeLayout, tvDelete, tvLocationCode, tvWarehouseName);
    }
    // Reached only through a break; e.g. if iv_multiple is found but ll_root is not, id still
    // holds ll_root, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
