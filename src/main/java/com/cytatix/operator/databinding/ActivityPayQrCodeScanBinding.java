/*
 * Binds the activity_pay_qr_code_scan layout to typed fields: a Button, a ConstraintLayout, a
 * nested LinearLayout and a RelativeLayout under a LinearLayout root. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand it to bind. bind checks each
 * required child in turn and throws on the first one that is absent. Only a complete set of views
 * reaches the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_pay_qr_code_scan; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityPayQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final LinearLayout rim;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ActivityPayQrCodeScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ConstraintLayout clTip, @NonNull LinearLayout rim, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTip = clTip;
    this.rim = rim;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; the manual addView below gives
    // the same attached result while keeping that root for bind.
    View root = inflater.inflate(R.layout.activity_pay_qr_code_scan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayQrCodeScanBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      // This rim is a LinearLayout inside the tree and is a different view from the root
      // LinearLayout held in rootView.
      id = R.id.rim;
      LinearLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // all four children were found.
      return new ActivityPayQrCodeScanBinding((LinearLayout) rootView, btnBack, clTip, rim, rlTop);
    }
    // Example: with btn_back and cl_tip present and rim missing, id is R.id.rim, so the exception
    // message names <package>:id/rim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
