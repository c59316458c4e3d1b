/*
 * Inflates adapter_head_settle_detail and holds its LinearLayout root plus seven required child
 * views, among them a RecyclerView and a NumberTextView, as public final fields. inflate hands the
 * new root to bind, which checks the seven ids in order and calls the private constructor only
 * after all are found. A missing one becomes a NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds adapter_head_settle_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterHeadSettleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowMore1;

  @NonNull
  public final LinearLayout llShowMore1;

  @NonNull
  public final RecyclerView rvSettle;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvRefundTips;

  @NonNull
  public final TextView tvShowMore1;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private AdapterHeadSettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMore1, @NonNull LinearLayout llShowMore1,
      @NonNull RecyclerView rvSettle, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvRefundTips,
      @NonNull TextView tvShowMore1) {
    this.rootView = rootView;
    this.ivShowMore1 = ivShowMore1;
    this.llShowMore1 = llShowMore1;
    this.rvSettle = rvSettle;
    this.tvMoney = tvMoney;
    this.tvOrderTotal = tvOrderTotal;
    this.tvRefundTips = tvRefundTips;
    this.tvShowMore1 = tvShowMore1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root but attachment is left to the addView call,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_head_settle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break from this labeled block skips the return and reaches the throw.
    missingId: {
      id = R.id.iv_show_more1;
      ImageView ivShowMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore1 == null) {
        break missingId;
      }

      id = R.id.ll_show_more1;
      LinearLayout llShowMore1 = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore1 == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      // Typed as the base RecyclerView, so the layout may use any RecyclerView subclass under this
      // id; a view of another class fails with ClassCastException at the assignment.
      RecyclerView rvSettle = ViewBindings.findChildViewById(rootView, id);
      if (rvSettle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // A plain TextView under tv_money would fail this assignment's cast to NumberTextView.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_refund_tips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      id = R.id.tv_show_more1;
      TextView tvShowMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore1 == null) {
        break missingId;
      }

      // The root cast comes last, after the seven lookups, so the error for a missing child wins
      // over a wrong root type.
      return new AdapterHeadSettleDetailBinding((LinearLayout) rootView, ivShowMore1, llShowMore1,
          rvSettle, tvMoney, tvOrderTotal, tvRefundTips, tvShowMore1);
    }
    // Example: with tv_refund_tips missing, id still holds R.id.tv_refund_tips and the message
    // ends in a name of the form package:id/tv_refund_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
