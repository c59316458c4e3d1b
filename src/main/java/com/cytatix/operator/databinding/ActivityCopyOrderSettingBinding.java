/*
 * Binds the views of the activity_copy_order_setting layout, whose root is a LinearLayout, to
 * typed public fields. Both inflate overloads inflate that layout and pass the root to bind. bind
 * can also be called directly on a view already inflated from the same layout. It looks up every
 * required child by ID and builds the holder through the private constructor. A holder exists only
 * when all thirteen lookups succeed, so each public field is non-null for the holder's whole life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Holds four RelativeLayout, four SwitchCompat, one SimpleActionBar and four TextView references
 * found under a single root; instances come only from bind.
 */
public final class ActivityCopyOrderSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlProductOriginalPrice;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final SwitchCompat scCustomer;

  @NonNull
  public final SwitchCompat scPrice;

  @NonNull
  public final SwitchCompat scProductOriginalPrice;

  @NonNull
  public final SwitchCompat scQty;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvQty;

  /**
   * Private so that every instance passes through bind's null checks; it only stores the
   * references it is given.
   */
  private ActivityCopyOrderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCustomer, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlProductOriginalPrice, @NonNull RelativeLayout rlQty,
      @NonNull SwitchCompat scCustomer, @NonNull SwitchCompat scPrice,
      @NonNull SwitchCompat scProductOriginalPrice, @NonNull SwitchCompat scQty,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCustomer, @NonNull TextView tvPrice,
      @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.rlCustomer = rlCustomer;
    this.rlPrice = rlPrice;
    this.rlProductOriginalPrice = rlProductOriginalPrice;
    this.rlQty = rlQty;
    this.scCustomer = scCustomer;
    this.scPrice = scPrice;
    this.scProductOriginalPrice = scProductOriginalPrice;
    this.scQty = scQty;
    this.topBar = topBar;
    this.tvCustomer = tvCustomer;
    this.tvPrice = tvPrice;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-built layout
   * params and is left detached.
   */
  @NonNull
  public static ActivityCopyOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_copy_order_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; because
    // attaching happens before bind, a missing ID throws after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order; rootView must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCopyOrderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, leaving id set
    // to the view that was not found.
    missingId: {
      id = R.id.rl_customer;
      // findChildViewById searches the descendants of rootView; a view found under this ID but of
      // another class makes the assignment throw ClassCastException rather than yield null.
      RelativeLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_product_original_price;
      RelativeLayout rlProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.rl_qty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      id = R.id.sc_customer;
      SwitchCompat scCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scCustomer == null) {
        break missingId;
      }

      id = R.id.sc_price;
      SwitchCompat scPrice = ViewBindings.findChildViewById(rootView, id);
      if (scPrice == null) {
        break missingId;
      }

      id = R.id.sc_product_original_price;
      SwitchCompat scProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (scProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.sc_qty;
      SwitchCompat scQty = ViewBindings.findChildViewById(rootView, id);
      if (scQty == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_original_price;
      TextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      return new ActivityCopyOrderSettingBinding((LinearLayout) rootView, rlCustomer, rlPrice,
          rlProductOriginalPrice, rlQty, scCustomer, scPrice, scProductOriginalPrice, scQty, topBar,
          tvCustomer, tvPrice, tvProductOriginalPrice, tvQty);
    }
    // Example: if the four RelativeLayout lookups succeed and sc_customer is absent, id still
    // holds R.id.sc_customer, so the message ends in a full name of the form
    // package:id/sc_customer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
