/*
 * Gives typed, ready-made references to every view in one stock-order product row, so callers
 * never repeat id lookups. Both inflate methods end in bind, and bind also accepts a view that was
 * inflated elsewhere. bind looks up each required id in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names that id. Only when all 23 child
 * lookups succeed does it call the private constructor. The resulting object never changes, and
 * getRoot returns the ConstraintLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BatchDateView;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * caller can never hold an instance with a null view.
 */
public final class ItemOfStockOrderProductBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, only cast; nothing re-inflates or copies it, so
   * changes made through the other fields show up under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers are looked up and required like the visible views, so a layout without either
   * barrier makes bind throw even if no caller ever reads these fields.
   */
  @NonNull
  public final Barrier barrierDiscount;

  @NonNull
  public final Barrier barrierNum;

  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llWorkOrderProgress;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStockState;

  @NonNull
  public final TextView tvUnitPriceSymbol;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * A separate id and type from llWorkOrderProgress (a TextView rather than a LinearLayout); bind
   * requires both.
   */
  @NonNull
  public final TextView workOrderProgress;

  /**
   * Does no checks of its own and relies on bind having rejected every null, which is why it stays
   * private.
   */
  private ItemOfStockOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscount, @NonNull Barrier barrierNum, @NonNull BatchDateView batchView,
      @NonNull ImageView ivImg, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llWorkOrderProgress, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAttr, @NonNull TextView tvDiscount, @NonNull TextView tvGift,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvNumText, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductSort, @NonNull TextView tvRemark,
      @NonNull TextView tvStockState, @NonNull TextView tvUnitPriceSymbol,
      @NonNull TextView tvUnitSymbol, @NonNull TextView workOrderProgress) {
    this.rootView = rootView;
    this.barrierDiscount = barrierDiscount;
    this.barrierNum = barrierNum;
    this.batchView = batchView;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.llWorkOrderProgress = llWorkOrderProgress;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvDiscount = tvDiscount;
    this.tvGift = tvGift;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductHint = tvProductHint;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvStockState = tvStockState;
    this.tvUnitPriceSymbol = tvUnitPriceSymbol;
    this.tvUnitSymbol = tvUnitSymbol;
    this.workOrderProgress = workOrderProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not resolved
   * against any container; use the three-argument form when the row will sit in a known parent.
   */
  @NonNull
  public static ItemOfStockOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params, and
    // attaching is done by hand on the next line; this keeps the return value the row's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_of_stock_order_product, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the row
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderProductBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the shared throw, so a single failure path serves all
    // lookups, with id still holding the id that failed. Example: if tv_gift is absent,
    // barrier_discount through tv_discount succeed, the break leaves id as R.id.tv_gift, and the
    // message ends with that entry's full resource name.
    missingId: {
      id = R.id.barrier_discount;
      Barrier barrierDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscount == null) {
        break missingId;
      }

      id = R.id.barrier_num;
      Barrier barrierNum = ViewBindings.findChildViewById(rootView, id);
      if (barrierNum == null) {
        break missingId;
      }

      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_work_order_progress;
      LinearLayout llWorkOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderProgress == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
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

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_stock_state;
      TextView tvStockState = ViewBindings.findChildViewById(rootView, id);
      if (tvStockState == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_symbol;
      TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      id = R.id.work_order_progress;
      TextView workOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (workOrderProgress == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed; a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view exception.
      return new ItemOfStockOrderProductBinding((ConstraintLayout) rootView, barrierDiscount,
          barrierNum, batchView, ivImg, ivVideo, llWorkOrderProgress, tvAssistUnit, tvAttr,
          tvDiscount, tvGift, tvLocation, tvName, tvNum, tvNumText, tvPrice, tvPriceSymbol,
          tvProductHint, tvProductSort, tvRemark, tvStockState, tvUnitPriceSymbol, tvUnitSymbol,
          workOrderProgress);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view by
    // the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
