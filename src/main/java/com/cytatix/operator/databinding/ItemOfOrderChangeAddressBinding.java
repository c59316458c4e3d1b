/*
 * Binds three TextViews, tv_address, tv_receive_name and tv_receive_phone, of
 * R.layout.item_of_order_change_address under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which finds each child by id in that order and hands them to the private
 * constructor. A missing id ends in a NullPointerException carrying its resource name.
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

/**
 * getRoot returns the LinearLayout root; the three text fields are final and set once by the
 * constructor.
 */
public final class ItemOfOrderChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  private ItemOfOrderChangeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvReceiveName,
      @NonNull TextView tvReceivePhone) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row itself is returned rather than parent; a non-null
    // parent still supplies LayoutParams. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_of_order_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderChangeAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each search, so a break leaves it holding the id that failed; if tv_address
    // is missing, tv_receive_name and tv_receive_phone are never searched.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // which can happen only after all three lookups pass.
      return new ItemOfOrderChangeAddressBinding((LinearLayout) rootView, tvAddress, tvReceiveName,
          tvReceivePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
