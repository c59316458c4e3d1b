/*
 * Collects the twenty required views of the order product detail layout into final typed fields on
 * a LinearLayout-rooted object: product image and name, sale price, unit and quantity texts,
 * batch, gift and remark texts, a product list, and a joint-mall icon and border. Construction
 * goes only through bind, which either inflate overload reaches and which can also be called
 * directly on an existing tree. bind looks the views up in a fixed order and stops at the first
 * one that is absent, so a binding exists only when all twenty were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_order_product_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOrderProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; held as LinearLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout rlProductInfo;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGrossMargin;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final TextView tvSaleNumber;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSaleUnit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvSubUnitNumber;

  /**
   * Typed as plain View, so any view class at v_joint_mall_border satisfies the lookup.
   */
  @NonNull
  public final View vJointMallBorder;

  /**
   * Private: only bind calls it, after every lookup returned non-null. Many parameters share the
   * TextView type, so swapping two in the call at the end of bind would still compile but wire
   * fields to the wrong views.
   */
  private ActivityOrderProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJointMallIcon, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llRemark, @NonNull RelativeLayout rlProductInfo,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvBatch, @NonNull TextView tvGift,
      @NonNull TextView tvGrossMargin, @NonNull TextView tvPriceDetail,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductName, @NonNull TextView tvProductRemark,
      @NonNull TextView tvSaleNumber, @NonNull TextView tvSalePrice, @NonNull TextView tvSaleUnit,
      @NonNull TextView tvSend, @NonNull TextView tvSpecial, @NonNull TextView tvSubUnitNumber,
      @NonNull View vJointMallBorder) {
    this.rootView = rootView;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivProductImage = ivProductImage;
    this.llRemark = llRemark;
    this.rlProductInfo = rlProductInfo;
    this.rvProduct = rvProduct;
    this.tvBatch = tvBatch;
    this.tvGift = tvGift;
    this.tvGrossMargin = tvGrossMargin;
    this.tvPriceDetail = tvPriceDetail;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSend = tvSend;
    this.tvSpecial = tvSpecial;
    this.tvSubUnitNumber = tvSubUnitNumber;
    this.vJointMallBorder = vJointMallBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent, not
    // the layout root that bind has to receive.
    View root = inflater.inflate(R.layout.activity_order_product_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated tree; nothing is inflated or attached here, and the views are
   * searched for beneath rootView only.
   */
  @NonNull
  public static ActivityOrderProductDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each break jumps out of this block to the error path after it; the block can only be left
    // that way or through the return.
    missingId: {
      // If the view found at an id is of a different class than the local it is assigned to, the
      // assignment throws ClassCastException instead of taking the break.
      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rl_product_info;
      RelativeLayout rlProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlProductInfo == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMargin == null) {
        break missingId;
      }

      id = R.id.tv_price_detail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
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

      id = R.id.tv_product_remark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      TextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      TextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit_number;
      TextView tvSubUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnitNumber == null) {
        break missingId;
      }

      // Last lookup: reaching it means the nineteen views before it were all found.
      id = R.id.v_joint_mall_border;
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException for a root other than a LinearLayout.
      return new ActivityOrderProductDetailBinding((LinearLayout) rootView, ivJointMallIcon,
          ivProductImage, llRemark, rlProductInfo, rvProduct, tvBatch, tvGift, tvGrossMargin,
          tvPriceDetail, tvPriceTitle, tvProductAttr, tvProductName, tvProductRemark, tvSaleNumber,
          tvSalePrice, tvSaleUnit, tvSend, tvSpecial, tvSubUnitNumber, vJointMallBorder);
    }
    // Example: a layout lacking tv_gift but holding every view checked before it breaks with id
    // equal to R.id.tv_gift, so the message ends with that resource's full name,
    // package:id/tv_gift, and the views from tv_gross_margin onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
