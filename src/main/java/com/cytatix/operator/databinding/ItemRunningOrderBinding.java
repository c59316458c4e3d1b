/*
 * Gives typed access to the views of the item_running_order layout: a LinearLayout root and three
 * TextViews. Both inflate overloads parse the layout and pass its root to bind, which finds each
 * view by id in a fixed order and either builds the binding or throws naming the first missing id.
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

public final class ItemRunningOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSkuName;

  private ItemRunningOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvOrderNo = tvOrderNo;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunningOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunningOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params and the returned
    // view is the layout root itself; attaching is done below when asked.
    View root = inflater.inflate(R.layout.item_running_order, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunningOrderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Example: if tv_info and tv_order_no are found but tv_sku_name is not, the break leaves id at
    // R.id.tv_sku_name.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRunningOrderBinding((LinearLayout) rootView, tvInfo, tvOrderNo, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
