/*
 * Gives typed access to the views of the item_sale_order_scan_type layout: an image, two inner
 * LinearLayouts, a SwitchCompat and three TextViews, plus the LinearLayout root. Both inflate
 * overloads parse the layout and hand its root to bind, which checks the ids one by one in a fixed
 * order and stops at the first one missing. The llType field is not looked up but is the root
 * itself, so it and getRoot return the same object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemSaleOrderScanTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SwitchCompat tbSearchProductAdd;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeHint;

  private ItemSaleOrderScanTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llType,
      @NonNull SwitchCompat tbSearchProductAdd, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvType, @NonNull TextView tvTypeHint) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llBody = llBody;
    this.llExtraInfo = llExtraInfo;
    this.llType = llType;
    this.tbSearchProductAdd = tbSearchProductAdd;
    this.tvExtraInfo = tvExtraInfo;
    this.tvType = tvType;
    this.tvTypeHint = tvTypeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleOrderScanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only contributes layout params and the call returns
    // the inflated root, not parent.
    View root = inflater.inflate(R.layout.item_sale_order_scan_type, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderScanTypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups run in the order below; if both ll_extra_info and tv_type were absent, the block
    // would break at ll_extra_info and only that name would reach the message.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself serves as llType, so a later missing view
      // still reports its own id, and this step can fail only through the cast.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tb_search_product_add;
      SwitchCompat tbSearchProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (tbSearchProductAdd == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHint == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; rootView is passed both as the root
      // and, via llType, as a second field.
      return new ItemSaleOrderScanTypeBinding((LinearLayout) rootView, ivSelected, llBody,
          llExtraInfo, llType, tbSearchProductAdd, tvExtraInfo, tvType, tvTypeHint);
    }
    // getResourceName converts the int id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
