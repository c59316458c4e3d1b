/*
 * Inflates or wraps the layout_share_order view tree and exposes its LinearLayout root and eight
 * children: a ConstraintLayout, three RoundedImageViews, a NumberTextView from the app's widget
 * package and three TextViews. The inflate overloads share one path that ends in bind, which
 * validates the children in declaration order. Every field is final and non-null once construction
 * succeeds, so the object can be held and read without further checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutShareOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flLogo;

  @NonNull
  public final RoundedImageView ivProduct;

  /**
   * ivProduct, ivProduct1 and ivProduct2 are separate lookups of distinct ids, each checked on its
   * own, so a layout with only two of them fails binding.
   */
  @NonNull
  public final RoundedImageView ivProduct1;

  @NonNull
  public final RoundedImageView ivProduct2;

  /**
   * Declared as NumberTextView rather than TextView, so the child with id tv_order_amount must be
   * that class or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final NumberTextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvSymbol;

  private LayoutShareOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flLogo, @NonNull RoundedImageView ivProduct,
      @NonNull RoundedImageView ivProduct1, @NonNull RoundedImageView ivProduct2,
      @NonNull NumberTextView tvOrderAmount, @NonNull TextView tvOrderDate,
      @NonNull TextView tvProductCategory, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.ivProduct = ivProduct;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvProductCategory = tvProductCategory;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only contributes layout params. Attachment
    // happens on the next line when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from fl_logo through tv_symbol, each recording its id first. If
    // iv_product1 and tv_symbol were both absent, the search stops at iv_product1 and only that
    // name is reported.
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

      // Reached only after all eight lookups returned non-null, so the constructor never receives
      // a null child.
      return new LayoutShareOrderBinding((LinearLayout) rootView, flLogo, ivProduct, ivProduct1,
          ivProduct2, tvOrderAmount, tvOrderDate, tvProductCategory, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
