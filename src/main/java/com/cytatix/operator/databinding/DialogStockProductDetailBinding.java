/*
 * Holds typed, final references to the dialog_stock_product_detail layout: a content RecyclerView,
 * the confirm and total-stock texts, a plain view named vEmpty, and the binding of an included
 * keyboard layout. inflate builds the tree and hands the root to bind. bind resolves each id in
 * order; for the keyboard it passes the found view on to IncludeKeyboardViewBinding.bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_stock_product_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id keyboard_wrap, so the keyboard's children are
   * reached through it and not through fields here.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Declared as a plain View, so a view of any class under v_empty satisfies bind.
   */
  @NonNull
  public final View vEmpty;

  private DialogStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull RecyclerView rvContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvTotalStock, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvTotalStock = tvTotalStock;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root, not parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stock_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockProductDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.keyboard_wrap;
      // Looked up as a plain View first, so a missing include produces the usual missing-view
      // error naming keyboard_wrap before the nested binding is attempted.
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // Runs before rv_content is checked, so any exception from the nested bind propagates ahead
      // of the errors for later ids.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root must then be a LinearLayout, or the
      // cast throws a ClassCastException.
      return new DialogStockProductDetailBinding((LinearLayout) rootView, binding_keyboardWrap,
          rvContent, tvConfirm, tvTotalStock, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
