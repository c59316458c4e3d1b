/*
 * Binds the work order screen layout. inflate turns the layout into a view tree rooted at a
 * RelativeLayout, and bind collects a frame, a plain view, a radio group and three radio buttons
 * into final fields. Lookups run in a fixed order and stop at the first absent view, so a binding
 * exists only when every child was found. getRoot and rlRoot both return the same root object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ActivityWorkOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatRadioButton orderRadioButton;

  @NonNull
  public final AppCompatRadioButton productRadioButton;

  @NonNull
  public final AppCompatRadioButton reworkRadioButton;

  @NonNull
  public final RadioGroup rgMain;

  /**
   * Same object as rootView; it is not looked up but taken from the cast of the root in bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityWorkOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull View line,
      @NonNull AppCompatRadioButton orderRadioButton,
      @NonNull AppCompatRadioButton productRadioButton,
      @NonNull AppCompatRadioButton reworkRadioButton, @NonNull RadioGroup rgMain,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.line = line;
    this.orderRadioButton = orderRadioButton;
    this.productRadioButton = productRadioButton;
    this.reworkRadioButton = reworkRadioButton;
    this.rgMain = rgMain;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; the optional addView then attaches it. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so a widget of any kind with this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.rework_radio_button;
      AppCompatRadioButton reworkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reworkRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      // The root needs no lookup. Casting it directly means a root that is not a RelativeLayout
      // throws ClassCastException here rather than being reported as a missing ID.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityWorkOrderBinding((RelativeLayout) rootView, contentLayout, line,
          orderRadioButton, productRadioButton, reworkRadioButton, rgMain, rlRoot);
    }
    // Only reachable through a break, so id is the ID for which findChildViewById returned null.
    // If rg_main alone is missing, all five earlier lookups pass and the message names rg_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
