/*
 * Inflates adapter_stock_count_search_product_list and exposes its LinearLayout root with nine
 * required children: two ImageViews and seven TextViews. Both inflate overloads route through
 * bind, which looks up the nine ids in a fixed order. It reaches the private constructor only
 * after all succeed, and the first null lookup ends in a NullPointerException naming that id.
 * Fields are final and never null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds adapter_stock_count_search_product_list; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class AdapterStockCountSearchProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private AdapterStockCountSearchProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivVideo, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvCombo, @NonNull TextView tvLocation, @NonNull TextView tvProductAttr,
      @NonNull TextView tvStock, @NonNull TextView tvStockCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvAssistUnit = tvAssistUnit;
    this.tvCombo = tvCombo;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvStock = tvStock;
    this.tvStockCount = tvStockCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the false flag leaves attaching to addView, which
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_stock_count_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The order of lookups below decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      // tv_stock and tv_stock_count are separate ids checked one after the other; a layout with
      // only one of them fails on the other.
      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The rootView cast comes after all nine lookups, so a missing child is reported before a
      // wrong root type.
      return new AdapterStockCountSearchProductListBinding((LinearLayout) rootView, ivImage,
          ivVideo, tvAssistUnit, tvCombo, tvLocation, tvProductAttr, tvStock, tvStockCount,
          tvTitle);
    }
    // Example: if tv_combo and tv_title are both absent, the block exits at tv_combo, so the
    // message ends in package:id/tv_combo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
