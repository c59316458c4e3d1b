/*
 * Binds the product-detail bottom menu: a LinearLayout container and four TextViews, each resolved
 * by id from the inflated root. inflate produces the view tree and passes it to bind. bind
 * resolves the ids one by one and constructs the binding only when none is missing. The resulting
 * object only holds the references, and getRoot returns the view given to bind.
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

/**
 * Binds product_detail_menu_layout; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ProductDetailMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShare;

  private ProductDetailMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomMenu, @NonNull TextView tvCopy, @NonNull TextView tvEdit,
      @NonNull TextView tvMore, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.llBottomMenu = llBottomMenu;
    this.tvCopy = tvCopy;
    this.tvEdit = tvEdit;
    this.tvMore = tvMore;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent, so it
    // gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, including one inflated elsewhere; all five
   * ids must exist somewhere under it.
   */
  @NonNull
  public static ProductDetailMenuLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical field order, and a null result breaks out of the labeled
      // block before id is reassigned. If tv_edit and tv_share are both missing, the exception
      // names tv_edit.
      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ProductDetailMenuLayoutBinding((LinearLayout) rootView, llBottomMenu, tvCopy,
          tvEdit, tvMore, tvShare);
    }
    // getResourceName gives the full name in package:type/entry form, so when tv_copy is absent
    // the message ends in id/tv_copy rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
