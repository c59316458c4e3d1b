/*
 * Gives typed access to the dialog_fast_order layout, whose root is a RelativeLayout holding a
 * ConstraintLayout, three RoundedImageView views, a close ImageView, a LinearLayout and several
 * text views. The inflate overloads create the tree from that layout and pass its root to bind.
 * bind resolves all thirteen child views by ID in a fixed order and builds the instance only if
 * none is missing. A missing ID ends binding with a NullPointerException whose message names it,
 * and a view of the wrong class fails with ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogFastOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ConstraintLayout; the fl_logo element must be a ConstraintLayout or a subclass of it, or
   * the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout flLogo;

  /**
   * ivProduct, ivProduct1 and ivProduct2 are three separate required views; bind fails if any of
   * the three IDs is absent, so the layout must declare all three.
   */
  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final RoundedImageView ivProduct1;

  @NonNull
  public final RoundedImageView ivProduct2;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llOrderAmount;

  /**
   * The tv_order_amount element must be a NumberTextView or a subclass, since bind casts the
   * lookup to this field's type.
   */
  @NonNull
  public final NumberTextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNow;

  private DialogFastOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout flLogo, @NonNull RoundedImageView ivProduct,
      @NonNull RoundedImageView ivProduct1, @NonNull RoundedImageView ivProduct2,
      @NonNull ImageView ivTopClose, @NonNull LinearLayout llOrderAmount,
      @NonNull NumberTextView tvOrderAmount, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderQty, @NonNull TextView tvProductCategory, @NonNull TextView tvSymbol,
      @NonNull TextView tvTitle, @NonNull TextView tvViewNow) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.ivProduct = ivProduct;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivTopClose = ivTopClose;
    this.llOrderAmount = llOrderAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderQty = tvOrderQty;
    this.tvProductCategory = tvProductCategory;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvViewNow = tvViewNow;
  }

  /**
   * Returns RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the RelativeLayout root itself; attaching
    // happens next only when asked.
    View root = inflater.inflate(R.layout.dialog_fast_order, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastOrderBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message below.
    int id;
    // Each break jumps past the constructor call to the error path; e.g. if fl_logo and iv_product
    // resolve but iv_product1 does not, id holds R.id.iv_product1 and the remaining ten lookups
    // never run.
    missingId: {
      id = R.id.fl_logo;
      ConstraintLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_product1;
      RoundedImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product2;
      RoundedImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_order_amount;
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      NumberTextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tv_product_category;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_now;
      TextView tvViewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new DialogFastOrderBinding((RelativeLayout) rootView, flLogo, ivProduct, ivProduct1,
          ivProduct2, ivTopClose, llOrderAmount, tvOrderAmount, tvOrderDate, tvOrderQty,
          tvProductCategory, tvSymbol, tvTitle, tvViewNow);
    }
    // getResourceName expands the int ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
