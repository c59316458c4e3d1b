/*
 * Holds typed, final references to the twenty-one child views of the
 * dialog_stock_count_rfid_validation layout. Apart from an image, the name, barcode and attribute
 * texts, and the tvCancel and tvIgnoreContinue texts, the views form five parallel sections
 * (batch, many, multi-spec same barcode, no match, no match SKU). Each section is a LinearLayout,
 * a RecyclerView and a title TextView. inflate creates the tree and passes its root to bind, which
 * resolves every id before constructing anything. All five sections must exist in the layout for
 * bind to succeed, even if a caller shows only some of them.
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
 * Binds dialog_stock_count_rfid_validation; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogStockCountRfidValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * llBatchMatch, rvBatchMatch and tvBatchMatchTitle are three independent references; bind sets
   * no visibility, text or adapter on any section, so each one shows whatever the layout XML
   * declares until a caller changes it.
   */
  @NonNull
  public final LinearLayout llBatchMatch;

  @NonNull
  public final LinearLayout llManyMatch;

  @NonNull
  public final LinearLayout llMultiSpecSameBarcodeMatch;

  @NonNull
  public final LinearLayout llNoMatch;

  @NonNull
  public final LinearLayout llNoMatchSku;

  /**
   * The five RecyclerViews are only located here; each needs an adapter and a layout manager from
   * the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView rvBatchMatch;

  @NonNull
  public final RecyclerView rvManyMatch;

  @NonNull
  public final RecyclerView rvMultiSpecSameBarcodeMatch;

  @NonNull
  public final RecyclerView rvNoMatch;

  @NonNull
  public final RecyclerView rvNoMatchSku;

  /**
   * tvAttr, tvBarcode and tvName sit outside the five sections, and bind gives them no text.
   */
  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBatchMatchTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIgnoreContinue;

  @NonNull
  public final TextView tvManyMatchTitle;

  @NonNull
  public final TextView tvMultiSpecSameBarcodeMatchTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoMatchSkuTitle;

  @NonNull
  public final TextView tvNoMatchTitle;

  /**
   * Stores the references without checks; bind is the only caller, and it guarantees that every
   * argument is non-null.
   */
  private DialogStockCountRfidValidationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBatchMatch,
      @NonNull LinearLayout llManyMatch, @NonNull LinearLayout llMultiSpecSameBarcodeMatch,
      @NonNull LinearLayout llNoMatch, @NonNull LinearLayout llNoMatchSku,
      @NonNull RecyclerView rvBatchMatch, @NonNull RecyclerView rvManyMatch,
      @NonNull RecyclerView rvMultiSpecSameBarcodeMatch, @NonNull RecyclerView rvNoMatch,
      @NonNull RecyclerView rvNoMatchSku, @NonNull TextView tvAttr, @NonNull TextView tvBarcode,
      @NonNull TextView tvBatchMatchTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvIgnoreContinue, @NonNull TextView tvManyMatchTitle,
      @NonNull TextView tvMultiSpecSameBarcodeMatchTitle, @NonNull TextView tvName,
      @NonNull TextView tvNoMatchSkuTitle, @NonNull TextView tvNoMatchTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llBatchMatch = llBatchMatch;
    this.llManyMatch = llManyMatch;
    this.llMultiSpecSameBarcodeMatch = llMultiSpecSameBarcodeMatch;
    this.llNoMatch = llNoMatch;
    this.llNoMatchSku = llNoMatchSku;
    this.rvBatchMatch = rvBatchMatch;
    this.rvManyMatch = rvManyMatch;
    this.rvMultiSpecSameBarcodeMatch = rvMultiSpecSameBarcodeMatch;
    this.rvNoMatch = rvNoMatch;
    this.rvNoMatchSku = rvNoMatchSku;
    this.tvAttr = tvAttr;
    this.tvBarcode = tvBarcode;
    this.tvBatchMatchTitle = tvBatchMatchTitle;
    this.tvCancel = tvCancel;
    this.tvIgnoreContinue = tvIgnoreContinue;
    this.tvManyMatchTitle = tvManyMatchTitle;
    this.tvMultiSpecSameBarcodeMatchTitle = tvMultiSpecSameBarcodeMatchTitle;
    this.tvName = tvName;
    this.tvNoMatchSkuTitle = tvNoMatchSkuTitle;
    this.tvNoMatchTitle = tvNoMatchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockCountRfidValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockCountRfidValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so bind searches the layout's root
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stock_count_rfid_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order rather than by section: first all five containers, then all
   * five lists, then the texts. So when the whole no-match-SKU section is absent, the exception
   * names ll_no_match_sku, not its list or title.
   */
  @NonNull
  public static DialogStockCountRfidValidationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Each search covers only the descendants of rootView; a match whose class differs from the
      // local's type throws a ClassCastException on assignment instead of the missing-view error.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_batch_match;
      LinearLayout llBatchMatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatchMatch == null) {
        break missingId;
      }

      id = R.id.ll_many_match;
      LinearLayout llManyMatch = ViewBindings.findChildViewById(rootView, id);
      if (llManyMatch == null) {
        break missingId;
      }

      id = R.id.ll_multi_spec_same_barcode_match;
      LinearLayout llMultiSpecSameBarcodeMatch = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSpecSameBarcodeMatch == null) {
        break missingId;
      }

      id = R.id.ll_no_match;
      LinearLayout llNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (llNoMatch == null) {
        break missingId;
      }

      id = R.id.ll_no_match_sku;
      LinearLayout llNoMatchSku = ViewBindings.findChildViewById(rootView, id);
      if (llNoMatchSku == null) {
        break missingId;
      }

      id = R.id.rv_batch_match;
      RecyclerView rvBatchMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatchMatch == null) {
        break missingId;
      }

      id = R.id.rv_many_match;
      RecyclerView rvManyMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvManyMatch == null) {
        break missingId;
      }

      id = R.id.rv_multi_spec_same_barcode_match;
      RecyclerView rvMultiSpecSameBarcodeMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiSpecSameBarcodeMatch == null) {
        break missingId;
      }

      id = R.id.rv_no_match;
      RecyclerView rvNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvNoMatch == null) {
        break missingId;
      }

      id = R.id.rv_no_match_sku;
      RecyclerView rvNoMatchSku = ViewBindings.findChildViewById(rootView, id);
      if (rvNoMatchSku == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_batch_match_title;
      TextView tvBatchMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchMatchTitle == null) {
        break missingId;
      }

      // tv_cancel is a common id name, but the search is limited to this root, so a view with the
      // same id in another dialog never resolves here.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ignore_continue;
      TextView tvIgnoreContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreContinue == null) {
        break missingId;
      }

      id = R.id.tv_many_match_title;
      TextView tvManyMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManyMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_multi_spec_same_barcode_match_title;
      TextView tvMultiSpecSameBarcodeMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSpecSameBarcodeMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_match_sku_title;
      TextView tvNoMatchSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_match_title;
      TextView tvNoMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchTitle == null) {
        break missingId;
      }

      // The constructor takes five RecyclerViews and ten TextViews in a row, so swapping two
      // arguments of the same type would still compile and bind the wrong view; the argument order
      // must match the parameter list exactly. The LinearLayout cast runs only after every lookup
      // succeeds.
      return new DialogStockCountRfidValidationBinding((LinearLayout) rootView, ivImage,
          llBatchMatch, llManyMatch, llMultiSpecSameBarcodeMatch, llNoMatch, llNoMatchSku,
          rvBatchMatch, rvManyMatch, rvMultiSpecSameBarcodeMatch, rvNoMatch, rvNoMatchSku, tvAttr,
          tvBarcode, tvBatchMatchTitle, tvCancel, tvIgnoreContinue, tvManyMatchTitle,
          tvMultiSpecSameBarcodeMatchTitle, tvName, tvNoMatchSkuTitle, tvNoMatchTitle);
    }
    // getResourceName returns the package:type/entry form, so the message for the case above ends
    // in :id/ll_no_match_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
