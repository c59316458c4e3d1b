/*
 * Gives typed access to the dialog_order_point_detail layout: a close image, a plain text view,
 * two NumberTextView fields and a BoldTextView, under a RelativeLayout root. inflate creates the
 * view tree and delegates to bind. bind finds the five children in turn and builds the binding
 * only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;

public final class DialogOrderPointDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final NumberTextView tvReceive;

  @NonNull
  public final NumberTextView tvRefund;

  @NonNull
  public final BoldTextView tvTotalPoint;

  /**
   * Only bind calls this, after confirming all five views were found.
   */
  private DialogOrderPointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopClose, @NonNull TextView tvKnow, @NonNull NumberTextView tvReceive,
      @NonNull NumberTextView tvRefund, @NonNull BoldTextView tvTotalPoint) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.tvKnow = tvKnow;
    this.tvReceive = tvReceive;
    this.tvRefund = tvRefund;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root comes back detached, and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static DialogOrderPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and bind needs that root to search.
    View root = inflater.inflate(R.layout.dialog_order_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPointDetailBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in the order iv_top_close, tv_know, tv_receive, tv_refund, tv_total_point.
    // If, say, tv_refund is absent, the first three succeed, id is left at R.id.tv_refund, and the
    // break skips the constructor.
    missingId: {
      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      NumberTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      NumberTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      BoldTextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a RelativeLayout, for example
      // when bind is handed some other layout's root.
      return new DialogOrderPointDetailBinding((RelativeLayout) rootView, ivTopClose, tvKnow,
          tvReceive, tvRefund, tvTotalPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
