/*
 * Gathers the shipping configuration layout's required views into one object of typed references.
 * Both inflate overloads create the view tree and pass its root to bind, which looks up each id in
 * a fixed order inside a labeled block. Any miss breaks out to a single throw. A full set of hits
 * builds the binding through the private constructor. The binding holds no state beyond those
 * final view references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_shipping_config; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityShippingConfigBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can narrow ViewBinding's View return type, and callers get
   * the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFixedShipping;

  @NonNull
  public final ImageView ivFreeThreshold;

  @NonNull
  public final ImageView ivNoShipping;

  @NonNull
  public final RelativeLayout rlFixedShipping;

  @NonNull
  public final RelativeLayout rlFreeThreshold;

  @NonNull
  public final RelativeLayout rlNoShipping;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvFixedShippingValue;

  @NonNull
  public final TextView tvFreeThresholdValue;

  private ActivityShippingConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFixedShipping, @NonNull ImageView ivFreeThreshold,
      @NonNull ImageView ivNoShipping, @NonNull RelativeLayout rlFixedShipping,
      @NonNull RelativeLayout rlFreeThreshold, @NonNull RelativeLayout rlNoShipping,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvFixedShippingValue,
      @NonNull TextView tvFreeThresholdValue) {
    this.rootView = rootView;
    this.ivFixedShipping = ivFixedShipping;
    this.ivFreeThreshold = ivFreeThreshold;
    this.ivNoShipping = ivNoShipping;
    this.rlFixedShipping = rlFixedShipping;
    this.rlFreeThreshold = rlFreeThreshold;
    this.rlNoShipping = rlNoShipping;
    this.topBar = topBar;
    this.tvFixedShippingValue = tvFixedShippingValue;
    this.tvFreeThresholdValue = tvFreeThresholdValue;
  }

  /**
   * Returns the very root that bind was given, so this is the one object to attach when these
   * views are shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's layout_* attributes into layout params,
    // so the root has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it. Attaching stays false
    // and is done by addView below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_shipping_config, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingConfigBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each successful lookup falls through to the next. The return inside the block is the only
    // exit that skips the throw below.
    missingId: {
      id = R.id.iv_fixed_shipping;
      // findChildViewById searches the root's children and their descendants, so an id carried
      // only by the root itself counts as missing.
      ImageView ivFixedShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedShipping == null) {
        break missingId;
      }

      id = R.id.iv_free_threshold;
      ImageView ivFreeThreshold = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeThreshold == null) {
        break missingId;
      }

      id = R.id.iv_no_shipping;
      ImageView ivNoShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivNoShipping == null) {
        break missingId;
      }

      id = R.id.rl_fixed_shipping;
      RelativeLayout rlFixedShipping = ViewBindings.findChildViewById(rootView, id);
      if (rlFixedShipping == null) {
        break missingId;
      }

      id = R.id.rl_free_threshold;
      RelativeLayout rlFreeThreshold = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeThreshold == null) {
        break missingId;
      }

      id = R.id.rl_no_shipping;
      RelativeLayout rlNoShipping = ViewBindings.findChildViewById(rootView, id);
      if (rlNoShipping == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_fixed_shipping_value;
      TextView tvFixedShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedShippingValue == null) {
        break missingId;
      }

      id = R.id.tv_free_threshold_value;
      TextView tvFreeThresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeThresholdValue == null) {
        break missingId;
      }

      // The cast comes only after every id is found, so a root of the wrong type throws
      // ClassCastException only when the full set of views is present.
      return new ActivityShippingConfigBinding((LinearLayout) rootView, ivFixedShipping,
          ivFreeThreshold, ivNoShipping, rlFixedShipping, rlFreeThreshold, rlNoShipping, topBar,
          tvFixedShippingValue, tvFreeThresholdValue);
    }
    // Turns the failed int id into its package:id/name form for the message. An id with no
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
