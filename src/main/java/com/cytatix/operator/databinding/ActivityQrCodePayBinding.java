/*
 * Binds the activity_qr_code_pay layout to twelve typed views: a constraint layout, five images,
 * two linear layouts and four text views. Either inflate overload creates the tree and defers to
 * bind. bind resolves the ids one after another beneath the root and builds the binding only when
 * none is missing. Because construction happens only there, every public field of a returned
 * instance refers to a view that was present at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_qr_code_pay; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityQrCodePayBinding implements ViewBinding {
  /**
   * Private and final, so getRoot is the only way out and it always yields the root given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvScanTips;

  @NonNull
  public final TextView tvTips;

  private ActivityQrCodePayBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clType,
      @NonNull ImageView ivAliPay, @NonNull ImageView ivBack, @NonNull ImageView ivQRCode,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivWxPay, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llWechat, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvScanTips, @NonNull TextView tvTips) {
    // Arguments arrive from bind by position; swapping two arguments of the same type, such as two
    // of the five ImageViews, would still compile but bind views to the wrong fields.
    this.rootView = rootView;
    this.clType = clType;
    this.ivAliPay = ivAliPay;
    this.ivBack = ivBack;
    this.ivQRCode = ivQRCode;
    this.ivRefresh = ivRefresh;
    this.ivWxPay = ivWxPay;
    this.llAli = llAli;
    this.llWechat = llWechat;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvScanTips = tvScanTips;
    this.tvTips = tvTips;
  }

  /**
   * The covariant LinearLayout return saves callers a cast when they need layout-specific methods
   * on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against no container: no parent layout params are applied and nothing is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added explicitly
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_qr_code_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodePayBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Leaving this labeled block early skips the return and falls through to the error code;
    // reaching its end means all twelve lookups succeeded.
    missingId: {
      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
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

      id = R.id.tv_scan_tips;
      TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails here with ClassCastException, after all
      // twelve lookups have already run.
      return new ActivityQrCodePayBinding((LinearLayout) rootView, clType, ivAliPay, ivBack,
          ivQRCode, ivRefresh, ivWxPay, llAli, llWechat, tvPrice, tvPriceSymbol, tvScanTips,
          tvTips);
    }
    // If cl_type and iv_ali_pay are found but iv_back is not, id still holds R.id.iv_back when the
    // block exits, and the message ends in ":id/iv_back"; when several views are missing, only the
    // earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
