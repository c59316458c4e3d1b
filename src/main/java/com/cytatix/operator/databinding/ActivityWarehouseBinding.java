/*
 * Wraps the view tree of the activity_warehouse layout in one object whose fields hold its
 * thirteen required child views plus the root. An inflate overload inflates the layout and hands
 * the new root to bind, while bind can also be called on a tree inflated elsewhere. bind looks up
 * each id and calls the private constructor only when every lookup returned a view; otherwise it
 * throws a NullPointerException naming the id. All fields are final and set once, so the
 * references stay fixed for the instance's life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_warehouse; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityWarehouseBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout instead of
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public references are never null, because bind only builds an instance after every
   * lookup has returned a view.
   */
  @NonNull
  public final RadioButton allotButton;

  @NonNull
  public final View deliveryView;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final AppCompatRadioButton orderRadioButton;

  @NonNull
  public final RadioButton overhangRadioButton;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final RelativeLayout rlInStock;

  @NonNull
  public final RelativeLayout rlOrderCount;

  @NonNull
  public final RadioButton shoppingcartRadioButton;

  @NonNull
  public final RadioButton stockCountButton;

  @NonNull
  public final View stockCountView;

  @NonNull
  public final View transferView;

  @NonNull
  public final TextView tvShopCount;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks nothing itself.
   */
  private ActivityWarehouseBinding(@NonNull LinearLayout rootView, @NonNull RadioButton allotButton,
      @NonNull View deliveryView, @NonNull Group groupBottom,
      @NonNull AppCompatRadioButton orderRadioButton, @NonNull RadioButton overhangRadioButton,
      @NonNull RadioGroup rgMain, @NonNull RelativeLayout rlInStock,
      @NonNull RelativeLayout rlOrderCount, @NonNull RadioButton shoppingcartRadioButton,
      @NonNull RadioButton stockCountButton, @NonNull View stockCountView,
      @NonNull View transferView, @NonNull TextView tvShopCount) {
    this.rootView = rootView;
    this.allotButton = allotButton;
    this.deliveryView = deliveryView;
    this.groupBottom = groupBottom;
    this.orderRadioButton = orderRadioButton;
    this.overhangRadioButton = overhangRadioButton;
    this.rgMain = rgMain;
    this.rlInStock = rlInStock;
    this.rlOrderCount = rlOrderCount;
    this.shoppingcartRadioButton = shoppingcartRadioButton;
    this.stockCountButton = stockCountButton;
    this.stockCountView = stockCountView;
    this.transferView = transferView;
    this.tvShopCount = tvShopCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot in a hierarchy,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than parent; parent only lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in alphabetical order of their names. The first null breaks out of the
   * labelled block to the error path, so a layout missing several views reports only the first
   * one; lacking both rl_in_stock and tv_shop_count, for example, names rl_in_stock.
   */
  @NonNull
  public static ActivityWarehouseBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.allot_button;
      // findChildViewById searches the root's children and their subtrees but not the root itself.
      // Its result is cast to the local's type, so a view with this id but another class fails
      // with ClassCastException instead of reaching the missing-view message.
      RadioButton allotButton = ViewBindings.findChildViewById(rootView, id);
      if (allotButton == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      View deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.order_radio_button;
      AppCompatRadioButton orderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRadioButton == null) {
        break missingId;
      }

      id = R.id.overhang_radio_button;
      RadioButton overhangRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (overhangRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.rl_in_stock;
      RelativeLayout rlInStock = ViewBindings.findChildViewById(rootView, id);
      if (rlInStock == null) {
        break missingId;
      }

      id = R.id.rl_order_count;
      RelativeLayout rlOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCount == null) {
        break missingId;
      }

      id = R.id.shoppingcart_radio_button;
      RadioButton shoppingcartRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartRadioButton == null) {
        break missingId;
      }

      id = R.id.stock_count_button;
      RadioButton stockCountButton = ViewBindings.findChildViewById(rootView, id);
      if (stockCountButton == null) {
        break missingId;
      }

      id = R.id.stock_count_view;
      View stockCountView = ViewBindings.findChildViewById(rootView, id);
      if (stockCountView == null) {
        break missingId;
      }

      id = R.id.transfer_view;
      View transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups pass, so a missing view is
      // reported before a wrong root type would throw ClassCastException.
      return new ActivityWarehouseBinding((LinearLayout) rootView, allotButton, deliveryView,
          groupBottom, orderRadioButton, overhangRadioButton, rgMain, rlInStock, rlOrderCount,
          shoppingcartRadioButton, stockCountButton, stockCountView, transferView, tvShopCount);
    }
    // Reached only through a break, with id still holding the value that failed; getResourceName
    // turns it into package:type/entry form, so a missing tv_shop_count gives a message ending in
    // id/tv_shop_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
