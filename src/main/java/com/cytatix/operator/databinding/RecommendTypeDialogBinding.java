/*
 * Binds the recommend_type_dialog layout to nine typed view fields below a LinearLayout root:
 * three CheckBoxes, three LinearLayouts and three TextViews. Instances come only from bind, which
 * is reached directly or through either inflate method and returns a binding only after every view
 * has been found. The first lookup that returns null stops the checks and leads to a
 * NullPointerException naming that view's resource. The fields are final and public, so callers
 * work with the views directly; the binding holds no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class RecommendTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHotProduct;

  @NonNull
  public final CheckBox cbNewProduct;

  @NonNull
  public final CheckBox cbPromotionProduct;

  @NonNull
  public final LinearLayout llHotProduct;

  @NonNull
  public final LinearLayout llNewProduct;

  @NonNull
  public final LinearLayout llPromotionProduct;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and its argument order must match the call in bind: several parameters share a type,
   * so a swapped pair would still compile but bind the wrong views.
   */
  private RecommendTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHotProduct, @NonNull CheckBox cbNewProduct,
      @NonNull CheckBox cbPromotionProduct, @NonNull LinearLayout llHotProduct,
      @NonNull LinearLayout llNewProduct, @NonNull LinearLayout llPromotionProduct,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbHotProduct = cbHotProduct;
    this.cbNewProduct = cbNewProduct;
    this.cbPromotionProduct = cbPromotionProduct;
    this.llHotProduct = llHotProduct;
    this.llNewProduct = llNewProduct;
    this.llPromotionProduct = llPromotionProduct;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the call returns the inflated root rather than the parent; any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.recommend_type_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTypeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups follow this order, so with both cb_new_product and tv_title absent the message names
    // cb_new_product.
    missingId: {
      id = R.id.cb_hot_product;
      CheckBox cbHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbHotProduct == null) {
        break missingId;
      }

      id = R.id.cb_new_product;
      CheckBox cbNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbNewProduct == null) {
        break missingId;
      }

      id = R.id.cb_promotion_product;
      CheckBox cbPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotionProduct == null) {
        break missingId;
      }

      id = R.id.ll_hot_product;
      LinearLayout llHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (llHotProduct == null) {
        break missingId;
      }

      id = R.id.ll_new_product;
      LinearLayout llNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_promotion_product;
      LinearLayout llPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionProduct == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, even when
      // all nine views were found.
      return new RecommendTypeDialogBinding((LinearLayout) rootView, cbHotProduct, cbNewProduct,
          cbPromotionProduct, llHotProduct, llNewProduct, llPromotionProduct, tvLeft, tvRight,
          tvTitle);
    }
    // id holds the last ID set before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
