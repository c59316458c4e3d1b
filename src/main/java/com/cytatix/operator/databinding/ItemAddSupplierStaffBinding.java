/*
 * Binds one row holding two SuperEditText inputs, for name and phone, and a delete icon. inflate
 * creates the row from R.layout.item_add_supplier_staff, optionally adds it to a parent, and
 * passes it to bind. bind resolves the two inputs and the icon in that order. It builds the
 * binding only when all three are found, and otherwise throws with the resource name of the first
 * missing view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SuperEditText;

public final class ItemAddSupplierStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperEditText etInputName;

  @NonNull
  public final SuperEditText etInputPhone;

  @NonNull
  public final ImageView ivDel;

  /**
   * Private so that instances come only from bind, which guarantees every field is non-null.
   */
  private ItemAddSupplierStaffBinding(@NonNull LinearLayout rootView,
      @NonNull SuperEditText etInputName, @NonNull SuperEditText etInputPhone,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSupplierStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSupplierStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_supplier_staff, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSupplierStaffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_input_name;
      // The lookup's generic result is inferred from the variable type. A view with this id that
      // is not a SuperEditText throws ClassCastException here, not NullPointerException.
      SuperEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      // Checked only after the name input was found; if both inputs are missing, only
      // et_input_name is reported.
      SuperEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child lookup has succeeded.
      return new ItemAddSupplierStaffBinding((LinearLayout) rootView, etInputName, etInputPhone,
          ivDel);
    }
    // id equals the id of the lookup that returned null, and that id is turned into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
