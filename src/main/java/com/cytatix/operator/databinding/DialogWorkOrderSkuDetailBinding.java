/*
 * Binds the dialog_work_order_sku_detail layout, which has a header with title and cancel icon, a
 * SKU RecyclerView, a bottom area with keyboard and total containers, a confirm button and a top
 * divider. Either inflate overload builds the tree and calls bind. bind finds all eleven children
 * under a ConstraintLayout root in one pass. It throws with the name of the first absent id, so a
 * binding never carries a null field. Several containers are bound as well as their contents,
 * letting callers toggle whole sections.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Fields keep the types declared in the layout XML; a mismatch there surfaces at lookup time as a
 * ClassCastException rather than a null.
 */
public final class DialogWorkOrderSkuDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Despite its prefix this container is a RelativeLayout, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vDividerTop;

  private DialogWorkOrderSkuDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout header,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView rvSku, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.header = header;
    this.ivCancel = ivCancel;
    this.llBottom = llBottom;
    this.llKeyboard = llKeyboard;
    this.llTotal = llTotal;
    this.rvSku = rvSku;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkOrderSkuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and no attach, so the caller supplies the container and the root
    // has no parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkOrderSkuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only shapes
    // LayoutParams, and attaching happens below on request.
    View root = inflater.inflate(R.layout.dialog_work_order_sku_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkOrderSkuDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checks proceed header to footer in constructor parameter order; if several ids are absent,
      // only the first in this sequence is reported.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.v_divider_top;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // Reached only with all eleven children found; the cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new DialogWorkOrderSkuDetailBinding((ConstraintLayout) rootView, bottomContainer,
          header, ivCancel, llBottom, llKeyboard, llTotal, rvSku, tvConfirm, tvTitle, tvTotal,
          vDividerTop);
    }
    // Example: if ll_keyboard is absent, id holds R.id.ll_keyboard on exit, so ll_total through
    // v_divider_top are never checked and the message names ll_keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
