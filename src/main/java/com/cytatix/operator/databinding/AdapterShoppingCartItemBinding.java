/*
 * Gives typed, non-null references to the views of the adapter_shopping_cart_item layout, whose
 * root must be a SwipeMenuLayout. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required descendant by id and stops at the first one it cannot find.
 * Only when every lookup succeeds does it call the private constructor, so each public field of a
 * returned instance holds a view. The inflated root is reachable both through getRoot and through
 * the swipeLayout field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterShoppingCartItemBinding implements ViewBinding {
  /**
   * This is the same object as swipeLayout, because bind passes the cast rootView for both
   * arguments, so getRoot() == swipeLayout always holds.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final RelativeLayout llAux;

  @NonNull
  public final RelativeLayout llComboDetail;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llExchangeProduct;

  @NonNull
  public final LinearLayout llMultipleChoice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSameProductOrder;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAddQty;

  @NonNull
  public final RelativeLayout rlAuxUnit;

  /**
   * This is a RelativeLayout found under the row by the id root. It is a separate view from the
   * SwipeMenuLayout that getRoot returns, even though the names suggest the top of the tree.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * This field is not looked up by id. bind fills it by casting the inflated root, so it is the
   * same reference as the private rootView.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchType;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvComboDetail;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvOrderQty;

  /**
   * The field is typed as the custom NumberTextView rather than TextView. The layout must
   * therefore place that class, or a subclass, at tv_price, or bind fails with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvQtyUnitTotalAndShipped;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecDetail;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final View vPadding;

  private AdapterShoppingCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux, @NonNull View empty,
      @NonNull FrameLayout flImage, @NonNull ImageView ivJointMallIcon,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo,
      @NonNull View lineBottom, @NonNull View lineRemark, @NonNull RelativeLayout llAux,
      @NonNull RelativeLayout llComboDetail, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llExchangeProduct, @NonNull LinearLayout llMultipleChoice,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSameProductOrder,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlAddQty,
      @NonNull RelativeLayout rlAuxUnit, @NonNull RelativeLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAuxUnit,
      @NonNull TextView tvBatchType, @NonNull TextView tvCombo, @NonNull TextView tvComboDetail,
      @NonNull TextView tvDiscount, @NonNull TextView tvGift, @NonNull TextView tvLocation,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvOrderQty,
      @NonNull NumberTextView tvPrice, @NonNull TextView tvPriceDetail,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductHint,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSort,
      @NonNull TextView tvProductUnit, @NonNull TextView tvQtyUnitTotalAndShipped,
      @NonNull TextView tvRemark, @NonNull TextView tvSpecDetail, @NonNull TextView tvSpecial,
      @NonNull TextView tvTotalLabel, @NonNull View vPadding) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.empty = empty;
    this.flImage = flImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivMultiple = ivMultiple;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineBottom = lineBottom;
    this.lineRemark = lineRemark;
    this.llAux = llAux;
    this.llComboDetail = llComboDetail;
    this.llDel = llDel;
    this.llExchangeProduct = llExchangeProduct;
    this.llMultipleChoice = llMultipleChoice;
    this.llPrice = llPrice;
    this.llSameProductOrder = llSameProductOrder;
    this.llTitle = llTitle;
    this.rlAddQty = rlAddQty;
    this.rlAuxUnit = rlAuxUnit;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchType = tvBatchType;
    this.tvCombo = tvCombo;
    this.tvComboDetail = tvComboDetail;
    this.tvDiscount = tvDiscount;
    this.tvGift = tvGift;
    this.tvLocation = tvLocation;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvOrderQty = tvOrderQty;
    this.tvPrice = tvPrice;
    this.tvPriceDetail = tvPriceDetail;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvProductUnit = tvProductUnit;
    this.tvQtyUnitTotalAndShipped = tvQtyUnitTotalAndShipped;
    this.tvRemark = tvRemark;
    this.tvSpecDetail = tvSpecDetail;
    this.tvSpecial = tvSpecial;
    this.tvTotalLabel = tvTotalLabel;
    this.vPadding = vPadding;
  }

  /**
   * Returns the SwipeMenuLayout at the top of the inflated layout, which is the view a caller adds
   * to a list or parent as the whole row.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent from which to build layout params for
   * the root and ignores its layout_ attributes. Use the three-argument form when the eventual
   * parent is known.
   */
  @NonNull
  public static AdapterShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view itself if asked. This way
   * parent is still used to build the root's layout params, and bind receives the new root rather
   * than the parent that inflate returns when it attaches. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static AdapterShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks and collects the views of an already inflated tree. rootView must be the
   * SwipeMenuLayout from this layout, because it is cast without a type check and a root of
   * another class throws ClassCastException.
   */
  @NonNull
  public static AdapterShoppingCartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next. On a null, the break skips the constructor
    // and lands at the exception below, with id still holding the id that failed. Lookups run in
    // this fixed order, so if several views are missing only the earliest is reported, e.g.
    // add_sub_view rather than tv_price.
    missingId: {
      id = R.id.add_sub_view;
      // findChildViewById is generic, so the type of the variable decides the cast. A view found
      // under this id but of an unrelated class throws ClassCastException here rather than giving
      // null.
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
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

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_aux;
      RelativeLayout llAux = ViewBindings.findChildViewById(rootView, id);
      if (llAux == null) {
        break missingId;
      }

      id = R.id.ll_combo_detail;
      RelativeLayout llComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (llComboDetail == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_exchange_product;
      LinearLayout llExchangeProduct = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeProduct == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_same_product_order;
      LinearLayout llSameProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSameProductOrder == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_add_qty;
      RelativeLayout rlAddQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQty == null) {
        break missingId;
      }

      id = R.id.rl_aux_unit;
      RelativeLayout rlAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxUnit == null) {
        break missingId;
      }

      // Finds a descendant whose id is root; this is a nested RelativeLayout, not rootView itself.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This step needs no id and cannot break out. A root of the wrong class fails here with
      // ClassCastException rather than with the missing-view message.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_type;
      TextView tvBatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchType == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_combo_detail;
      TextView tvComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvComboDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_detail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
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

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit_total_and_shipped;
      TextView tvQtyUnitTotalAndShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnitTotalAndShipped == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec_detail;
      TextView tvSpecDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecDetail == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found
      // non-null.
      id = R.id.v_padding;
      View vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type, such
      // as the TextViews, so swapping two would still compile but would bind fields to the wrong
      // views.
      return new AdapterShoppingCartItemBinding((SwipeMenuLayout) rootView, addSubView, addSubViewAux,
          empty, flImage, ivJointMallIcon, ivMultiple, ivProductImage, ivVideo, lineBottom,
          lineRemark, llAux, llComboDetail, llDel, llExchangeProduct, llMultipleChoice, llPrice,
          llSameProductOrder, llTitle, rlAddQty, rlAuxUnit, root, swipeLayout, tvAuxUnit,
          tvBatchType, tvCombo, tvComboDetail, tvDiscount, tvGift, tvLocation, tvMoneySymbol,
          tvOrderQty, tvPrice, tvPriceDetail, tvProductAttr, tvProductHint, tvProductName,
          tvProductSort, tvProductUnit, tvQtyUnitTotalAndShipped, tvRemark, tvSpecDetail, tvSpecial,
          tvTotalLabel, vPadding);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, e.g.
    // "com.cytatix.operator:id/tv_price" when tv_price was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break. bind therefore either returns a binding with
    // every field filled or throws; it never returns a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
