/*
 * Binds the merging-method dialog layout, a RelativeLayout root with ten required children: a
 * check box, two images, three linear layouts, three BoldTextViews and a plain View. Inflation and
 * binding are split so that bind can also be used on a tree inflated elsewhere, and both inflate
 * overloads finish by calling bind. bind fills every field or throws, so code holding an instance
 * can use any field without null checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class MergingMethodDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbShowPrice;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llShowPrice;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Declared as plain View, so any widget class under view_interval satisfies bind.
   */
  @NonNull
  public final View viewInterval;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private MergingMethodDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbShowPrice, @NonNull ImageView ivCustomer, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llShowPrice, @NonNull BoldTextView tvLeft,
      @NonNull BoldTextView tvRight, @NonNull BoldTextView tvTitle, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.cbShowPrice = cbShowPrice;
    this.ivCustomer = ivCustomer;
    this.ivProduct = ivProduct;
    this.llCustomer = llCustomer;
    this.llProduct = llProduct;
    this.llShowPrice = llShowPrice;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergingMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergingMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merging_method_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergingMethodDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its identifier in id before searching, so a break leaves id naming the
    // child that failed. Lookups run in field order: if iv_product and tv_left are both missing,
    // the message reports iv_product. Once one lookup fails, the later children are not searched.
    missingId: {
      id = R.id.cb_show_price;
      CheckBox cbShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPrice == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_show_price;
      LinearLayout llShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llShowPrice == null) {
        break missingId;
      }

      // tv_left, tv_right and tv_title must be BoldTextView instances; a stock TextView under any
      // of these ids makes the assignment throw ClassCastException.
      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      return new MergingMethodDialogLayoutBinding((RelativeLayout) rootView, cbShowPrice,
          ivCustomer, ivProduct, llCustomer, llProduct, llShowPrice, tvLeft, tvRight, tvTitle,
          viewInterval);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException rather than by returning a partial
    // binding, which keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
