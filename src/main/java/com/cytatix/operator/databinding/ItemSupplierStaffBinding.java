/*
 * Holds direct references to the child views of one inflated item_supplier_staff layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds each required child by id and wraps them with the root. Bind also
 * works on a tree inflated elsewhere. All fields are final and set once in the private
 * constructor, so an instance comes only from these static factories.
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

public final class ItemSupplierStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperEditText etInputName;

  @NonNull
  public final SuperEditText etInputPhone;

  @NonNull
  public final ImageView ivDel;

  private ItemSupplierStaffBinding(@NonNull LinearLayout rootView,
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
  public static ItemSupplierStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplierStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root that suit that
    // parent, while the attach step is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_supplier_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplierStaffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_input_name;
      SuperEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      SuperEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemSupplierStaffBinding((LinearLayout) rootView, etInputName, etInputPhone,
          ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
