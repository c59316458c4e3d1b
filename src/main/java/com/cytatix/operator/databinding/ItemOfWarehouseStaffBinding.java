/*
 * Binds the warehouse staff row layout to typed view fields. inflate builds the view tree from
 * R.layout.item_of_warehouse_staff and passes its root to bind. bind looks up six child views by
 * id and stores them with the root in one holder whose fields never change. Callers can also call
 * bind directly on a view inflated elsewhere, then read the public fields. A missing child stops
 * construction with an exception naming the first absent id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOfWarehouseStaffBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that all the other fields were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffOrderAuth;

  @NonNull
  public final TextView tvStaffRole;

  private ItemOfWarehouseStaffBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView headImage, @NonNull ImageView ivSelect, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStaffOrderAuth,
      @NonNull TextView tvStaffRole) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffOrderAuth = tvStaffOrderAuth;
    this.tvStaffRole = tvStaffRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfWarehouseStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfWarehouseStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the layout's own root, which bind casts,
    // while parent still supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_of_warehouse_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfWarehouseStaffBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if tv_name and tv_phone were
    // both absent the message would name tv_name.
    missingId: {
      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_staff_order_auth;
      TextView tvStaffOrderAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffOrderAuth == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      return new ItemOfWarehouseStaffBinding((LinearLayout) rootView, headImage, ivSelect, tvName,
          tvPhone, tvStaffOrderAuth, tvStaffRole);
    }
    // getResourceName gives the id's full resource name, so the message names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
