/*
 * View binding for activity_add_customer. It exposes the LinearLayout root, the ivWechat ImageView
 * and the tvAddCustomer TextView, each found by id once the layout is inflated.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ActivityAddCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAddCustomer;

  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWechat,
      @NonNull TextView tvAddCustomer) {
    this.rootView = rootView;
    this.ivWechat = ivWechat;
    this.tvAddCustomer = tvAddCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root takes layout params from parent, then adds it when
   * asked. That step needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    int id;
    // iv_wechat is checked before tv_add_customer. If both are missing, id is still iv_wechat when
    // the block breaks, so the exception reports only that one.
    missingId: {
      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_add_customer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      // Casting the view to LinearLayout means bind accepts only the root of this layout type.
      return new ActivityAddCustomerBinding((LinearLayout) rootView, ivWechat, tvAddCustomer);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
