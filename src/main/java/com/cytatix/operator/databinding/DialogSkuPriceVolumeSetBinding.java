/*
 * Gives typed access to the five required views of dialog_sku_price_volume_set under its
 * LinearLayout root. Each inflate overload inflates the layout and hands it to bind. bind finds
 * each id beneath the root in declaration order and builds the binding only when all five exist.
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

/**
 * Binds dialog_sku_price_volume_set; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogSkuPriceVolumeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; construction happens only in bind, so no field can be null.
   */
  private DialogSkuPriceVolumeSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View keyboardBottomLine, @NonNull RecyclerView rvPrice, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.rvPrice = rvPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuPriceVolumeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): standalone inflation with nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuPriceVolumeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root; attaching is left to the branch
    // below, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.dialog_sku_price_volume_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuPriceVolumeSetBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Five checks in sequence. If tv_cancel and tv_confirm are both missing, id ends as
    // R.id.tv_cancel, so only that name is reported, and the second absent view shows up only on a
    // later run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with ClassCastException
      // only once all five children exist.
      return new DialogSkuPriceVolumeSetBinding((LinearLayout) rootView, ivClose,
          keyboardBottomLine, rvPrice, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
