/*
 * Gives typed access to each view of the material order detail item layout. The inflate overloads
 * inflate the layout resource and always finish in bind. bind looks up the required children under
 * the root one id at a time and constructs the binding only once all have been found. The root is
 * a LinearLayout, returned by getRoot. Unlike the cart item binding, this class has no swipe
 * container field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class AdapterMaterialOrderDetailItemBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the bound tree. It is passed in by bind, not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier bottom;

  @NonNull
  public final Group groupRemark;

  @NonNull
  public final Guideline guideIvImg;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRelatedWorkOrder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalLengthAndWeight;

  /**
   * Private, so every instance comes from bind with all seventeen references already confirmed
   * non-null.
   */
  private AdapterMaterialOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier bottom, @NonNull Group groupRemark, @NonNull Guideline guideIvImg,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo, @NonNull View lineRemark,
      @NonNull ConstraintLayout root, @NonNull TextView tvAmount, @NonNull TextView tvCost,
      @NonNull TextView tvLocation, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvRelatedWorkOrder, @NonNull TextView tvRemark,
      @NonNull TextView tvTotalLengthAndWeight) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.groupRemark = groupRemark;
    this.guideIvImg = guideIvImg;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.root = root;
    this.tvAmount = tvAmount;
    this.tvCost = tvCost;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvRelatedWorkOrder = tvRelatedWorkOrder;
    this.tvRemark = tvRemark;
    this.tvTotalLengthAndWeight = tvTotalLengthAndWeight;
  }

  /**
   * Returns the LinearLayout root itself, typed so that callers can use LinearLayout methods
   * directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static AdapterMaterialOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates and binds a new tree. If attachToParent is true and parent is null, the addView call
   * fails.
   */
  @NonNull
  public static AdapterMaterialOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.adapter_material_order_detail_item, parent, false);
    // Attaching happens manually, and only on request. Otherwise the caller places the returned
    // root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, the exception comes from bind, after any addView has already run.
    return bind(root);
  }

  /**
   * Binds a tree inflated from adapter_material_order_detail_item. rootView must be a
   * LinearLayout, because the final constructor call casts it.
   */
  @NonNull
  public static AdapterMaterialOrderDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path, carrying in id the first view that
    // was not found.
    missingId: {
      // Checked first, so a tree missing both bottom and tv_cost is reported as missing bottom.
      id = R.id.bottom;
      Barrier bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.guide_iv_img;
      Guideline guideIvImg = ViewBindings.findChildViewById(rootView, id);
      if (guideIvImg == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      // This lookup searches under rootView for the id root. It is a separate ConstraintLayout
      // inside the LinearLayout, not rootView itself.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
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

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_related_work_order;
      TextView tvRelatedWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedWorkOrder == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_length_and_weight;
      TextView tvTotalLengthAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLengthAndWeight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The LinearLayout cast happens here, after
      // the id checks.
      return new AdapterMaterialOrderDetailItemBinding((LinearLayout) rootView, bottom,
          groupRemark, guideIvImg, ivProductImage, ivVideo, lineRemark, root, tvAmount, tvCost,
          tvLocation, tvProductAttr, tvProductHint, tvProductName, tvRelatedWorkOrder, tvRemark,
          tvTotalLengthAndWeight);
    }
    // getResourceName yields a name such as com.cytatix.operator:id/tv_amount for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout mismatch as an unchecked exception that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
