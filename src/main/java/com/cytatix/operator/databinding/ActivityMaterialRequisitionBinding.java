/*
 * Binds the children of the activity_material_requisition layout, rooted in a RelativeLayout, to
 * typed fields. inflate optionally attaches the root to a parent and then calls bind, which looks
 * up each child id in order and throws a NullPointerException naming the first one missing. Unlike
 * the children, the rlRoot field is filled from the root view itself, so the same RelativeLayout
 * is reachable both as rlRoot and through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMaterialRequisitionBinding implements ViewBinding {
  /**
   * Once the binding is built, this is the same object as rlRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton auxiliaryRadioButton;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final AppCompatRadioButton materialOrderRadioButton;

  @NonNull
  public final AppCompatRadioButton materialRadioButton;

  @NonNull
  public final RadioGroup rgMain;

  /**
   * Refers to the root view, not a child; it is never looked up, so it can never be reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final View viewOrder;

  @NonNull
  public final View viewProduct;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as rlRoot.
   */
  private ActivityMaterialRequisitionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton auxiliaryRadioButton, @NonNull ConstraintLayout clTip,
      @NonNull FrameLayout contentLayout, @NonNull View line, @NonNull LinearLayout llShoppingCart,
      @NonNull AppCompatRadioButton materialOrderRadioButton,
      @NonNull AppCompatRadioButton materialRadioButton, @NonNull RadioGroup rgMain,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvShopCount, @NonNull View viewOrder,
      @NonNull View viewProduct) {
    this.rootView = rootView;
    this.auxiliaryRadioButton = auxiliaryRadioButton;
    this.clTip = clTip;
    this.contentLayout = contentLayout;
    this.line = line;
    this.llShoppingCart = llShoppingCart;
    this.materialOrderRadioButton = materialOrderRadioButton;
    this.materialRadioButton = materialRadioButton;
    this.rgMain = rgMain;
    this.rlRoot = rlRoot;
    this.tvShopCount = tvShopCount;
    this.viewOrder = viewOrder;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialRequisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialRequisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout parameters only. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_requisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialRequisitionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id always holds the last id tried, so after a break it names the missing view and no later
    // lookups run.
    missingId: {
      // Lookups run in this order, so if both auxiliary_radio_button and cl_tip are missing, only
      // auxiliary_radio_button is reported.
      id = R.id.auxiliary_radio_button;
      AppCompatRadioButton auxiliaryRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryRadioButton == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.material_order_radio_button;
      AppCompatRadioButton materialOrderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (materialOrderRadioButton == null) {
        break missingId;
      }

      id = R.id.material_radio_button;
      AppCompatRadioButton materialRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (materialRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      // Taken by casting the root rather than by an id lookup. A root that is not a RelativeLayout
      // throws a ClassCastException here, before the tv_shop_count lookup, instead of a
      // missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.view_order;
      View viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      id = R.id.view_product;
      View viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      // This second cast repeats the one for rlRoot, so both constructor arguments refer to the
      // same root object.
      return new ActivityMaterialRequisitionBinding((RelativeLayout) rootView,
          auxiliaryRadioButton, clTip, contentLayout, line, llShoppingCart,
          materialOrderRadioButton, materialRadioButton, rgMain, rlRoot, tvShopCount, viewOrder,
          viewProduct);
    }
    // For example, if the radio group rg_main is absent, id holds R.id.rg_main, the method stops
    // before rlRoot is taken, and the message ends with the resource name for id/rg_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
