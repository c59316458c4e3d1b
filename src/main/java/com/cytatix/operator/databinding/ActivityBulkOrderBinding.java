/*
 * Holds direct references to the views of the activity_bulk_order layout, so callers reach them
 * through fields instead of repeated id lookups. inflate builds the view tree from the layout and
 * hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. bind can also be called on a tree that was inflated elsewhere. An instance
 * never changes after construction, and getRoot returns the same root the fields were found under.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Every public field is final and set once by the constructor, so a binding stays tied to the one
 * view tree it was built from; to bind another tree, call bind again and use the new instance.
 */
public final class ActivityBulkOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references, so this and the other four groups show or hide whole sets of
   * views in one call.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final Group groupPriceTitle;

  @NonNull
  public final Group groupQty;

  @NonNull
  public final Group groupQtyTitle;

  @NonNull
  public final Group groupStock;

  /**
   * Guidelines are invisible anchors inside the ConstraintLayout; moving one in code moves every
   * view constrained to it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivOfferArrow;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivStock;

  @NonNull
  public final ImageView ivUpdateQtyHint;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvNumTextTip;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOfferText;

  @NonNull
  public final TextView tvPerCent;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPrintUnitPriceText;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStockTip;

  @NonNull
  public final TextView tvStockTip2;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * These eight fields are typed only as View, so code using them can rely on View methods alone
   * without a cast, whatever class the layout gives them.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomBottom;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewHeadBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewOffer;

  private ActivityBulkOrderBinding(@NonNull LinearLayout rootView, @NonNull SimpleActionBar actionBar,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull Group groupPrice, @NonNull Group groupPriceTitle,
      @NonNull Group groupQty, @NonNull Group groupQtyTitle, @NonNull Group groupStock,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivNum,
      @NonNull ImageView ivOffer, @NonNull ImageView ivOfferArrow, @NonNull ImageView ivPrice,
      @NonNull ImageView ivStock, @NonNull ImageView ivUpdateQtyHint,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull OrderPlacingSpecView specView,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvNumText, @NonNull TextView tvNumTextTip,
      @NonNull TextView tvNumTip, @NonNull TextView tvOffer, @NonNull TextView tvOfferText,
      @NonNull TextView tvPerCent, @NonNull TextView tvPriceText,
      @NonNull TextView tvPrintUnitPriceText, @NonNull TextView tvProductDetail,
      @NonNull TextView tvSave, @NonNull TextView tvStockTip, @NonNull TextView tvStockTip2,
      @NonNull TextView tvTitleHint, @NonNull View viewBottom, @NonNull View viewBottomBottom,
      @NonNull View viewDiscount, @NonNull View viewHead, @NonNull View viewHeadBottom,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewOffer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.groupPrice = groupPrice;
    this.groupPriceTitle = groupPriceTitle;
    this.groupQty = groupQty;
    this.groupQtyTitle = groupQtyTitle;
    this.groupStock = groupStock;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivNum = ivNum;
    this.ivOffer = ivOffer;
    this.ivOfferArrow = ivOfferArrow;
    this.ivPrice = ivPrice;
    this.ivStock = ivStock;
    this.ivUpdateQtyHint = ivUpdateQtyHint;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.specView = specView;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvNumText = tvNumText;
    this.tvNumTextTip = tvNumTextTip;
    this.tvNumTip = tvNumTip;
    this.tvOffer = tvOffer;
    this.tvOfferText = tvOfferText;
    this.tvPerCent = tvPerCent;
    this.tvPriceText = tvPriceText;
    this.tvPrintUnitPriceText = tvPrintUnitPriceText;
    this.tvProductDetail = tvProductDetail;
    this.tvSave = tvSave;
    this.tvStockTip = tvStockTip;
    this.tvStockTip2 = tvStockTip2;
    this.tvTitleHint = tvTitleHint;
    this.viewBottom = viewBottom;
    this.viewBottomBottom = viewBottomBottom;
    this.viewDiscount = viewDiscount;
    this.viewHead = viewHead;
    this.viewHeadBottom = viewHeadBottom;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewOffer = viewOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater can build layout parameters suited to parent
    // while still returning the layout's own root rather than parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_bulk_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBulkOrderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view, which is then reported.
    int id;
    // The lookups run in declaration order and stop at the first null, so only one id is ever
    // reported; if both et_price and view_offer were absent, the message would name et_price, and
    // view_offer would never be checked.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent; its result is assigned to the declared type without a check, so a view with this
      // id but an unrelated class fails here with ClassCastException rather than with the
      // missing-view message.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      // Group and Guideline are helper objects of ConstraintLayout but are still Views with ids,
      // so they are found the same way as the visible widgets.
      id = R.id.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.group_price_title;
      Group groupPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceTitle == null) {
        break missingId;
      }

      id = R.id.group_qty;
      Group groupQty = ViewBindings.findChildViewById(rootView, id);
      if (groupQty == null) {
        break missingId;
      }

      id = R.id.group_qty_title;
      Group groupQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupQtyTitle == null) {
        break missingId;
      }

      id = R.id.group_stock;
      Group groupStock = ViewBindings.findChildViewById(rootView, id);
      if (groupStock == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.iv_offer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.iv_offer_arrow;
      ImageView ivOfferArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferArrow == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_stock;
      ImageView ivStock = ViewBindings.findChildViewById(rootView, id);
      if (ivStock == null) {
        break missingId;
      }

      id = R.id.iv_update_qty_hint;
      ImageView ivUpdateQtyHint = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateQtyHint == null) {
        break missingId;
      }

      // Both project widgets, this one and specView, must also be present; a layout variant that
      // omits either makes bind throw for its id.
      id = R.id.kp_sliding_tab_layout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.spec_view;
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_num_text_tip;
      TextView tvNumTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTextTip == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer_text;
      TextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = R.id.tv_per_cent;
      TextView tvPerCent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerCent == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_print_unit_price_text;
      TextView tvPrintUnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintUnitPriceText == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_stock_tip;
      TextView tvStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTip == null) {
        break missingId;
      }

      id = R.id.tv_stock_tip2;
      TextView tvStockTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_bottom;
      View viewBottomBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBottom == null) {
        break missingId;
      }

      id = R.id.view_discount;
      View viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_head_bottom;
      View viewHeadBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_offer;
      View viewOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewOffer == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups succeed; the cast requires the layout's root
      // element to be a LinearLayout, or a ClassCastException follows even though every child was
      // found.
      return new ActivityBulkOrderBinding((LinearLayout) rootView, actionBar, etDiscount, etPrice,
          etQty, groupPrice, groupPriceTitle, groupQty, groupQtyTitle, groupStock, guidelineLeft,
          guidelineRight, ivNum, ivOffer, ivOfferArrow, ivPrice, ivStock, ivUpdateQtyHint,
          kpSlidingTabLayout, specView, tvDiscountTitle, tvNumText, tvNumTextTip, tvNumTip,
          tvOffer, tvOfferText, tvPerCent, tvPriceText, tvPrintUnitPriceText, tvProductDetail,
          tvSave, tvStockTip, tvStockTip2, tvTitleHint, viewBottom, viewBottomBottom, viewDiscount,
          viewHead, viewHeadBottom, viewLine, viewLine2, viewOffer);
    }
    // Converts the numeric id into its resource name for the message, in the form
    // "package:id/entry", for example "com.cytatix.operator:id/et_price". A NullPointerException is
    // thrown because callers would otherwise dereference a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
