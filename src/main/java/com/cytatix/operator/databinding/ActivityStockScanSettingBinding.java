/*
 * Gives typed access to the views of activity_stock_scan_setting, whose root is a
 * ConstraintLayout. inflate creates the layout without attaching it, optionally adds it to a
 * parent, then hands it to bind. bind resolves ten child views in alphabetical id order. The
 * private constructor runs only after every lookup has returned a view, so all public fields are
 * non-null. If an id is missing, bind instead throws a NullPointerException carrying that id's
 * resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityStockScanSettingBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivToOrder;

  @NonNull
  public final ImageView ivToOrderAdd;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvToOrder;

  @NonNull
  public final TextView tvToOrderAdd;

  /**
   * viewLine1 and viewLine2 are kept as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActivityStockScanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddCart, @NonNull ImageView ivToOrder, @NonNull ImageView ivToOrderAdd,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddCart, @NonNull TextView tvTitleHint,
      @NonNull TextView tvToOrder, @NonNull TextView tvToOrderAdd, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.ivToOrder = ivToOrder;
    this.ivToOrderAdd = ivToOrderAdd;
    this.topBar = topBar;
    this.tvAddCart = tvAddCart;
    this.tvTitleHint = tvTitleHint;
    this.tvToOrder = tvToOrder;
    this.tvToOrderAdd = tvToOrderAdd;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so the root, not parent, is returned.
    View root = inflater.inflate(R.layout.activity_stock_scan_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, and the view is added before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockScanSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its id is reported.
    int id;
    // If tv_title_hint and view_line2 are both missing, the lookups stop at tv_title_hint. id then
    // holds R.id.tv_title_hint, and that name is the one in the message.
    missingId: {
      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_to_order;
      ImageView ivToOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivToOrder == null) {
        break missingId;
      }

      id = R.id.iv_to_order_add;
      ImageView ivToOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivToOrderAdd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.tv_to_order;
      TextView tvToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrder == null) {
        break missingId;
      }

      id = R.id.tv_to_order_add;
      TextView tvToOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrderAdd == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new ActivityStockScanSettingBinding((ConstraintLayout) rootView, ivAddCart, ivToOrder,
          ivToOrderAdd, topBar, tvAddCart, tvTitleHint, tvToOrder, tvToOrderAdd, viewLine1,
          viewLine2);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
