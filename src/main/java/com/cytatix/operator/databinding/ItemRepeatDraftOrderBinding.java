/*
 * Binds a layout whose linear layout root holds a nested linear layout and two text views, one for
 * an amount and one for a time. inflate creates the tree and hands it to bind, which finds the
 * three children by id in order. A binding is returned only when all three exist; otherwise bind
 * throws NullPointerException naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemRepeatDraftOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child layout found by its own id, not the root, and checked for absence like the text views.
   */
  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderTime;

  private ItemRepeatDraftOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderAmount, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.llOrderAmount = llOrderAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatDraftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatDraftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to addView, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_repeat_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatDraftOrderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Order is ll_order_amount, tv_order_amount, tv_order_time; if the first is found and the
    // second absent, id is R.id.tv_order_amount and tv_order_time is never searched.
    missingId: {
      id = R.id.ll_order_amount;
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRepeatDraftOrderBinding((LinearLayout) rootView, llOrderAmount, tvOrderAmount,
          tvOrderTime);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
