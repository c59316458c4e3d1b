/*
 * Binds the dialog_multi_price_detail layout, rooted in a LinearLayout, to twenty typed child
 * views: five plain Views, four LinearLayouts, three RecyclerViews and eight TextViews. inflate
 * creates the tree and hands its root to bind. bind looks up each child by ID in alphabetical
 * order of the IDs and stops at the first one absent; otherwise it passes all twenty, plus the
 * root, to the private constructor. The resulting fields are public and final, so callers use the
 * views directly and never look them up again.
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

public final class DialogMultiPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than a subclass, so any view class under line_price binds, and callers
   * get only View methods unless they cast. The same holds for linePriceAux, linePriceWeight,
   * lineTotal and vEmpty.
   */
  @NonNull
  public final View linePrice;

  @NonNull
  public final View linePriceAux;

  @NonNull
  public final View linePriceWeight;

  @NonNull
  public final View lineTotal;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view under ll_price, or under
   * any sibling ll_ ID, is of another class.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceAux;

  @NonNull
  public final LinearLayout llPriceWeight;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * bind attaches no adapter to any of the three lists, and a RecyclerView shows no items until
   * the caller sets one.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvPriceAux;

  @NonNull
  public final RecyclerView rvPriceWeight;

  @NonNull
  public final TextView tvAuxQtyInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQtyInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeightInfo;

  @NonNull
  public final View vEmpty;

  /**
   * Many parameters share a type (five View, four LinearLayout, three RecyclerView, eight
   * TextView). Swapping two of the same type still compiles but binds the wrong views, so this
   * order must match the call at the end of bind.
   */
  private DialogMultiPriceDetailBinding(@NonNull LinearLayout rootView, @NonNull View linePrice,
      @NonNull View linePriceAux, @NonNull View linePriceWeight, @NonNull View lineTotal,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceAux,
      @NonNull LinearLayout llPriceWeight, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvPriceAux,
      @NonNull RecyclerView rvPriceWeight, @NonNull TextView tvAuxQtyInfo,
      @NonNull TextView tvCancel, @NonNull TextView tvEmpty, @NonNull TextView tvProductName,
      @NonNull TextView tvQtyInfo, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvWeightInfo, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.linePrice = linePrice;
    this.linePriceAux = linePriceAux;
    this.linePriceWeight = linePriceWeight;
    this.lineTotal = lineTotal;
    this.llPrice = llPrice;
    this.llPriceAux = llPriceAux;
    this.llPriceWeight = llPriceWeight;
    this.llTotal = llTotal;
    this.rvPrice = rvPrice;
    this.rvPriceAux = rvPriceAux;
    this.rvPriceWeight = rvPriceWeight;
    this.tvAuxQtyInfo = tvAuxQtyInfo;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvProductName = tvProductName;
    this.tvQtyInfo = tvQtyInfo;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWeightInfo = tvWeightInfo;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's LinearLayout root, even
    // when a parent is passed for its layout parameters.
    View root = inflater.inflate(R.layout.dialog_multi_price_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null. The root is
      // added before bind runs, so a failed bind leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPriceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // With twenty required IDs, a layout missing only v_empty runs nineteen successful lookups
    // before the break; id then holds R.id.v_empty and the message names it.
    missingId: {
      id = R.id.line_price;
      View linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.line_price_aux;
      View linePriceAux = ViewBindings.findChildViewById(rootView, id);
      if (linePriceAux == null) {
        break missingId;
      }

      id = R.id.line_price_weight;
      View linePriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (linePriceWeight == null) {
        break missingId;
      }

      id = R.id.line_total;
      View lineTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_aux;
      LinearLayout llPriceAux = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAux == null) {
        break missingId;
      }

      id = R.id.ll_price_weight;
      LinearLayout llPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWeight == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rv_price;
      // The view under each rv_ ID must be a RecyclerView, or the typed assignment throws
      // ClassCastException rather than the NullPointerException used for a missing view.
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_price_aux;
      RecyclerView rvPriceAux = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceAux == null) {
        break missingId;
      }

      id = R.id.rv_price_weight;
      RecyclerView rvPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceWeight == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_info;
      TextView tvAuxQtyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qty_info;
      TextView tvQtyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInfo == null) {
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

      id = R.id.tv_weight_info;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root's class is not checked until this cast, so a layout whose root is not a
      // LinearLayout passes all twenty lookups and then throws ClassCastException.
      return new DialogMultiPriceDetailBinding((LinearLayout) rootView, linePrice, linePriceAux,
          linePriceWeight, lineTotal, llPrice, llPriceAux, llPriceWeight, llTotal, rvPrice,
          rvPriceAux, rvPriceWeight, tvAuxQtyInfo, tvCancel, tvEmpty, tvProductName, tvQtyInfo,
          tvTitle, tvTotal, tvWeightInfo, vEmpty);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like :id/v_empty rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
