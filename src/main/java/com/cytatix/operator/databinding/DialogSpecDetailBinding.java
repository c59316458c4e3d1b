/*
 * Gives typed access to the fourteen required views of dialog_spec_detail: two ImageViews, two
 * LinearLayouts, a RecyclerView, eight TextViews and a plain View. Inflation goes through one of
 * two inflate overloads and always ends in bind. bind performs fourteen lookups beneath the root
 * in alphabetical id order and throws at the first miss. Once built, the binding is immutable and
 * hands out the same view references on every access.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_spec_detail; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogSpecDetailBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvAuxQty;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvQtyUnitTotal;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Fifteen positional parameters, eight of them TextViews in a row. The order here and in the
   * call at the end of bind must stay aligned, since a swap compiles and silently binds the wrong
   * view to a field.
   */
  private DialogSpecDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llPrice, @NonNull LinearLayout llQty,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvAuxQty,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvOrderQty, @NonNull TextView tvPrice,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvProductUnit, @NonNull TextView tvQtyUnitTotal, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProductImage = ivProductImage;
    this.llPrice = llPrice;
    this.llQty = llQty;
    this.rvRecyclerView = rvRecyclerView;
    this.tvAuxQty = tvAuxQty;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvOrderQty = tvOrderQty;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductUnit = tvProductUnit;
    this.tvQtyUnitTotal = tvQtyUnitTotal;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens below so this method can return the binding
    // for the inflated root, not for parent.
    View root = inflater.inflate(R.layout.dialog_spec_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Example: if the layout lacks both ll_qty and tv_price, the break at ll_qty leaves id at
    // R.id.ll_qty, so only that name appears in the message.
    missingId: {
      id = R.id.iv_close;
      // Searches rootView's children and their descendants, not rootView itself. A root that is
      // not a ViewGroup makes every lookup null, so the error would name iv_close.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty;
      TextView tvAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQty == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit_total;
      TextView tvQtyUnitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnitTotal == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed.
      return new DialogSpecDetailBinding((LinearLayout) rootView, ivClose, ivProductImage, llPrice,
          llQty, rvRecyclerView, tvAuxQty, tvMoneySymbol, tvOrderQty, tvPrice, tvProductAttr,
          tvProductName, tvProductUnit, tvQtyUnitTotal, vEmpty);
    }
    // Reached only through a break, so id is the first absent view's id; getResourceName renders
    // it in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
