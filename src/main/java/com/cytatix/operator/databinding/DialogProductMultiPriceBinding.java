/*
 * Holds direct references to the views of the multi-price product dialog layout, so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and callers can also call
 * bind on a view tree they already have. bind looks up the thirteen required children by ID in a
 * fixed order. It then either builds an instance holding them plus the root, or throws naming the
 * first ID it could not find. Every field is final and set once in the private constructor, so an
 * instance never changes after bind returns.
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

public final class DialogProductMultiPriceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivUnitArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewDivider;

  private DialogProductMultiPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout header,
      @NonNull ImageView ivCancel, @NonNull ImageView ivUnitArrow, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llUnit,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.header = header;
    this.ivCancel = ivCancel;
    this.ivUnitArrow = ivUnitArrow;
    this.llBottom = llBottom;
    this.llKeyboard = llKeyboard;
    this.llUnit = llUnit;
    this.rvPrice = rvPrice;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductMultiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout params declared on the layout's root,
    // so the returned root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductMultiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind needs the root; the parent is still passed so the root
    // gets layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_product_multi_price, parent, false);
    // When attachToParent is true, parent must be non-null, or addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductMultiPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below only when a view is missing. For example, if both header and tv_title are
    // absent, id holds R.id.header when the break runs, so the message names header.
    missingId: {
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

      id = R.id.iv_unit_arrow;
      ImageView ivUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogProductMultiPriceBinding((ConstraintLayout) rootView, bottomContainer,
          header, ivCancel, ivUnitArrow, llBottom, llKeyboard, llUnit, rvPrice, tvConfirm, tvEmpty,
          tvTitle, tvUnit, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
