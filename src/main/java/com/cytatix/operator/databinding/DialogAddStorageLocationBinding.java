/*
 * Wraps dialog_add_storage_location and exposes its six required children as final fields: an
 * EditText, a LinearLayout and four TextViews. inflate hands the inflated root to bind. bind looks
 * up each id in order and either builds the binding or throws an exception naming the first id it
 * did not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_add_storage_location; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogAddStorageLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding's fields are the children that were found under this same
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLocationCode;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private; only bind calls it, with every argument already non-null.
   */
  private DialogAddStorageLocationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLocationCode, @NonNull LinearLayout llWarehouse,
      @NonNull TextView tvCancel, @NonNull TextView tvCreate, @NonNull TextView tvTitle,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.etLocationCode = etLocationCode;
    this.llWarehouse = llWarehouse;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvTitle = tvTitle;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStorageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStorageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root even when parent is given; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_storage_location, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true. This runs before bind, so a
      // failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStorageLocationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order. With both et_location_code and tv_title absent, only
      // et_location_code is reported.
      id = R.id.et_location_code;
      EditText etLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (etLocationCode == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a LinearLayout.
      return new DialogAddStorageLocationBinding((LinearLayout) rootView, etLocationCode,
          llWarehouse, tvCancel, tvCreate, tvTitle, tvWarehouse);
    }
    // Reached only by a break; converts the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
