/*
 * Inflates the activity_sale layout, or wraps an already inflated one, and collects ten required
 * descendant views into public final fields. These include four AppCompatRadioButtons and the
 * RadioGroup rgMain, each found by its own id so callers hold direct references to all of them.
 * Both inflate overloads funnel into bind. bind checks the ids in a fixed order, throws a
 * NullPointerException naming the first missing one, and builds the instance only when none is
 * missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_sale; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivitySaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  /**
   * One of four radio-button references, each resolved by its own id rather than through rgMain.
   */
  @NonNull
  public final AppCompatRadioButton customerRadioButton;

  @NonNull
  public final AppCompatRadioButton orderRadioButton;

  @NonNull
  public final AppCompatRadioButton productRadioButton;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final RelativeLayout rlOrderCount;

  @NonNull
  public final AppCompatRadioButton shoppingcartRadioButton;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvShopCount;

  /**
   * Private, so instances come only from bind with all views non-null. Four parameters are
   * AppCompatRadioButtons and three are TextViews, so their order must match the call in bind
   * exactly; swapping two of the same type still compiles.
   */
  private ActivitySaleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTip,
      @NonNull AppCompatRadioButton customerRadioButton,
      @NonNull AppCompatRadioButton orderRadioButton,
      @NonNull AppCompatRadioButton productRadioButton, @NonNull RadioGroup rgMain,
      @NonNull RelativeLayout rlOrderCount, @NonNull AppCompatRadioButton shoppingcartRadioButton,
      @NonNull TextView tvOrderCount, @NonNull TextView tvRedDot, @NonNull TextView tvShopCount) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.customerRadioButton = customerRadioButton;
    this.orderRadioButton = orderRadioButton;
    this.productRadioButton = productRadioButton;
    this.rgMain = rgMain;
    this.rlOrderCount = rlOrderCount;
    this.shoppingcartRadioButton = shoppingcartRadioButton;
    this.tvOrderCount = tvOrderCount;
    this.tvRedDot = tvRedDot;
    this.tvShopCount = tvShopCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than the parent.
    // Attaching is done manually below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // cl_tip is checked first, so if it is absent, no other view is reported even when others
      // are absent too.
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      // The radio buttons are checked before rg_main. Example: a layout lacking both
      // order_radio_button and rg_main reports order_radio_button.
      id = R.id.customer_radio_button;
      AppCompatRadioButton customerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customerRadioButton == null) {
        break missingId;
      }

      id = R.id.order_radio_button;
      AppCompatRadioButton orderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRadioButton == null) {
        break missingId;
      }

      id = R.id.product_radio_button;
      AppCompatRadioButton productRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (productRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.rl_order_count;
      RelativeLayout rlOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCount == null) {
        break missingId;
      }

      id = R.id.shoppingcart_radio_button;
      AppCompatRadioButton shoppingcartRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // tv_red_dot sits between tv_order_count and tv_shop_count in the sequence. If only
      // tv_red_dot and tv_shop_count are missing, the error names tv_red_dot.
      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      // Argument order matches the constructor. The cast to LinearLayout happens only after all
      // ten lookups succeed.
      return new ActivitySaleBinding((LinearLayout) rootView, clTip, customerRadioButton,
          orderRadioButton, productRadioButton, rgMain, rlOrderCount, shoppingcartRadioButton,
          tvOrderCount, tvRedDot, tvShopCount);
    }
    // The resource name of the last id assigned is the first one not found, rendered as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
