/*
 * Gives typed access to the item_spec3_view layout: a LinearLayout root with two TextViews,
 * tv_spec_name and tv_spec_qty. Both inflate overloads parse the layout and pass its root to bind,
 * which finds the two views in that order and builds the binding, or throws a NullPointerException
 * naming the first id not found.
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

public final class ItemSpec3ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvSpecQty;

  private ItemSpec3ViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpecName,
      @NonNull TextView tvSpecQty) {
    this.rootView = rootView;
    this.tvSpecName = tvSpecName;
    this.tvSpecQty = tvSpecQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpec3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpec3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_spec3_view, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpec3ViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_spec_qty;
      TextView tvSpecQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecQty == null) {
        break missingId;
      }

      return new ItemSpec3ViewBinding((LinearLayout) rootView, tvSpecName, tvSpecQty);
    }
    // getResourceName turns the stored int into a package:id/entry name, e.g. ending in
    // id/tv_spec_qty when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
