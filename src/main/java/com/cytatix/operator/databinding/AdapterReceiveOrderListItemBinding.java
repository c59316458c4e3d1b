/*
 * Holds typed references to the views of one receive-order list row, whose root is a FrameLayout.
 * A row is built either by inflate, which inflates the row layout and hands the result to bind, or
 * by calling bind on an existing view. bind resolves every child by id once and stores it in a
 * final field, so callers can use the fields directly. If any required child is absent, bind
 * throws instead of returning, and the exception names that child.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Instances cannot change: every field is final and set only by the private constructor. Only bind
 * calls that constructor, so every field is non-null once an instance exists.
 */
public final class AdapterReceiveOrderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final ImageView ivObsolete;

  @NonNull
  public final ImageView ivRemarkImage;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Typed as NumberTextView, as is tvQty; if the layout declares another class under this id, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumberTextView tvProductCount;

  @NonNull
  public final TextView tvProductCountText;

  @NonNull
  public final NumberTextView tvQty;

  @NonNull
  public final TextView tvQualifiedQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvUnqualifiedQty;

  /**
   * Private, so instances come only from bind after all of its lookups have succeeded.
   */
  private AdapterReceiveOrderListItemBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierStatus, @NonNull ImageView ivObsolete,
      @NonNull ImageView ivRemarkImage, @NonNull View lineRemark, @NonNull View topline,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull NumberTextView tvProductCount, @NonNull TextView tvProductCountText,
      @NonNull NumberTextView tvQty, @NonNull TextView tvQualifiedQty, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalText, @NonNull TextView tvUnqualifiedQty) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.ivObsolete = ivObsolete;
    this.ivRemarkImage = ivRemarkImage;
    this.lineRemark = lineRemark;
    this.topline = topline;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvProductCount = tvProductCount;
    this.tvProductCountText = tvProductCountText;
    this.tvQty = tvQty;
    this.tvQualifiedQty = tvQualifiedQty;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTotalText = tvTotalText;
    this.tvUnqualifiedQty = tvUnqualifiedQty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceiveOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to supply layout params and the row is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceiveOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. Here parent only
    // supplies layout params; attaching is done separately so that root stays the inflated row
    // rather than the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.adapter_receive_order_list_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceiveOrderListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, breaks out with the id of the missing view.
    int id;
    // id is written before each lookup, so after a break it still holds the id of the view that
    // was not found. Lookups run in field order, so when two views are missing only the earlier
    // one is reported.
    missingId: {
      id = R.id.barrier_status;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.iv_obsolete;
      ImageView ivObsolete = ViewBindings.findChildViewById(rootView, id);
      if (ivObsolete == null) {
        break missingId;
      }

      id = R.id.iv_remark_image;
      ImageView ivRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkImage == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      NumberTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_text;
      TextView tvProductCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountText == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qualified_qty;
      TextView tvQualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_qty;
      TextView tvUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQty == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new AdapterReceiveOrderListItemBinding((FrameLayout) rootView, barrierStatus,
          ivObsolete, ivRemarkImage, lineRemark, topline, tvOrderNo, tvOrderTime, tvProductCount,
          tvProductCountText, tvQty, tvQualifiedQty, tvRemark, tvStatus, tvTotalText,
          tvUnqualifiedQty);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example ending in id/tv_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
