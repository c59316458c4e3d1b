/*
 * Gives code one typed reference to each required view of a detail item layout, so callers do not
 * repeat view lookups. The inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind looks up every required child by id in a fixed order, then builds the
 * instance through the private constructor. Every field is final and set once. If a required child
 * is absent, bind stops at the first one and throws, so no instance ever holds a null field.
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
import com.cytatix.operator.widget.ScrollRecyclerView;

/**
 * Implementing ViewBinding lets generic code reach the item's outer view through getRoot. Every
 * public field points at a view nested somewhere beneath that outer LinearLayout.
 */
public final class AdapterRepairOrderDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the declared return type to
   * LinearLayout. It is cast from the view handed to bind rather than looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so it moves
   * when their size or visibility changes. The other Barrier fields behave the same way.
   */
  @NonNull
  public final Barrier barrierInfoLocation;

  @NonNull
  public final Barrier barrierPriceLeft;

  @NonNull
  public final Barrier barrierQtyBottom;

  /**
   * Despite the plain name, this is a Barrier, found by R.id.bottom like the rest.
   */
  @NonNull
  public final Barrier bottom;

  /**
   * Changing a ConstraintLayout Group's visibility applies that visibility to every view the Group
   * references, all together.
   */
  @NonNull
  public final Group groupRemark;

  /**
   * A Guideline keeps a position set relative to its parent, not to sibling content, so views
   * constrained to it line up whatever the image size.
   */
  @NonNull
  public final Guideline guideIvImg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * This ConstraintLayout is nested under the outer view and found by R.id.root. It is a different
   * object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollRecyclerView rvRequirementImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRelatedWorkOrder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalLengthAndWeight;

  /**
   * The constructor is private, so only bind can create instances, after every argument has been
   * checked non-null. Many parameters share the TextView type, so the argument order in bind must
   * match this list exactly. Swapping two of them would still compile but wire fields to the wrong
   * views.
   */
  private AdapterRepairOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierInfoLocation, @NonNull Barrier barrierPriceLeft,
      @NonNull Barrier barrierQtyBottom, @NonNull Barrier bottom, @NonNull Group groupRemark,
      @NonNull Guideline guideIvImg, @NonNull ImageView ivNext, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivVideo, @NonNull View lineRemark, @NonNull LinearLayout llPrice,
      @NonNull ConstraintLayout root, @NonNull ScrollRecyclerView rvRequirementImage,
      @NonNull TextView tvAmount, @NonNull TextView tvCost, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvRelatedWorkOrder,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalLengthAndWeight) {
    this.rootView = rootView;
    this.barrierInfoLocation = barrierInfoLocation;
    this.barrierPriceLeft = barrierPriceLeft;
    this.barrierQtyBottom = barrierQtyBottom;
    this.bottom = bottom;
    this.groupRemark = groupRemark;
    this.guideIvImg = guideIvImg;
    this.ivNext = ivNext;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.llPrice = llPrice;
    this.root = root;
    this.rvRequirementImage = rvRequirementImage;
    this.tvAmount = tvAmount;
    this.tvCost = tvCost;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRelatedWorkOrder = tvRelatedWorkOrder;
    this.tvRemark = tvRemark;
    this.tvTotalLengthAndWeight = tvTotalLengthAndWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRepairOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build LayoutParams for the
    // root. The root's layout_ attributes then take effect only once the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRepairOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot set to false, so the returned view is the layout's
    // own root and not parent. parent is still passed so the root gets LayoutParams generated by
    // that container.
    View root = inflater.inflate(R.layout.adapter_repair_order_detail_item, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * bind accepts any view whose subtree contains all 27 required ids. rootView itself must be a
   * LinearLayout, or the cast during construction throws ClassCastException, and only after every
   * lookup has succeeded.
   */
  @NonNull
  public static AdapterRepairOrderDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labelled block, a failed lookup breaks out to the throw below and skips
    // construction. id is written before each lookup, so on exit it still holds the id that
    // failed. Example: if barrier_info_location and barrier_price_left resolve but
    // barrier_qty_bottom does not, the block ends with id equal to R.id.barrier_qty_bottom.
    missingId: {
      id = R.id.barrier_info_location;
      // The lookup searches the views beneath rootView. A null result means the id is absent from
      // this tree. The result is cast to the declared type on assignment, so a view with this id
      // but of another class throws ClassCastException instead of a missing-id error.
      Barrier barrierInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfoLocation == null) {
        break missingId;
      }

      id = R.id.barrier_price_left;
      Barrier barrierPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierPriceLeft == null) {
        break missingId;
      }

      id = R.id.barrier_qty_bottom;
      Barrier barrierQtyBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierQtyBottom == null) {
        break missingId;
      }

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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // R.id.root names a nested view, not rootView, so this lookup can fail even though rootView
      // itself exists.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_requirement_image;
      ScrollRecyclerView rvRequirementImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRequirementImage == null) {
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

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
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

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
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

      // Reached only after all 27 lookups returned non-null.
      return new AdapterRepairOrderDetailItemBinding((LinearLayout) rootView, barrierInfoLocation,
          barrierPriceLeft, barrierQtyBottom, bottom, groupRemark, guideIvImg, ivNext,
          ivProductImage, ivVideo, lineRemark, llPrice, root, rvRequirementImage, tvAmount, tvCost,
          tvGoodsAmount, tvLocation, tvPrice, tvPriceSymbol, tvPriceUnit, tvProductAttr,
          tvProductHint, tvProductName, tvProductSort, tvRelatedWorkOrder, tvRemark,
          tvTotalLengthAndWeight);
    }
    // The failing numeric id is turned into its full resource name so the message identifies the
    // view. This local string shares the name of the block label but is a separate thing.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout lacks a required view, so the caller gets this exception and never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
