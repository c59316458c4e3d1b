/*
 * Binds the eight required child views of R.layout.activity_transfer_order_spec to typed fields on
 * top of a LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds
 * each child by id in a fixed order, then either builds the instance or throws with the first
 * missing id's resource name. Instances keep no state beyond these final references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ActivityTransferOrderSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * The field is named ll after the layout id. Since bind searches only descendants, this is
   * always a LinearLayout nested inside the root, never the root itself.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlProductInfo;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private ActivityTransferOrderSpecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlProductInfo, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvCost, @NonNull TextView tvNumber, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRemark) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.ll = ll;
    this.rlProductInfo = rlProductInfo;
    this.rvProduct = rvProduct;
    this.tvCost = tvCost;
    this.tvNumber = tvNumber;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOrderSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferOrderSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by addView afterwards, so bind
    // gets the inflated root itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_order_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferOrderSpecBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the first absent view. Example:
    // with rl_product_info missing, iv_product_image and ll are found, the block exits at
    // rl_product_info, and rv_product through tv_product_remark are never looked up.
    int id;
    missingId: {
      id = R.id.iv_product_image;
      // A view with this id but a class that is not an ImageView fails with ClassCastException
      // here, not with the missing-view exception.
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl_product_info;
      RelativeLayout rlProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlProductInfo == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTransferOrderSpecBinding((LinearLayout) rootView, ivProductImage, ll,
          rlProductInfo, rvProduct, tvCost, tvNumber, tvProductName, tvProductRemark);
    }
    // Turns the stored id into its package:type/entry name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
