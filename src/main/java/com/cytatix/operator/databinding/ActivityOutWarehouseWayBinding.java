/*
 * Binds the activity_out_warehouse_way layout to typed fields: two ImageViews and two
 * RelativeLayouts under a LinearLayout root. Both inflate overloads end in bind, and bind also
 * accepts a view that was inflated elsewhere. bind looks up the four children one after another
 * and calls the private constructor only when all of them are found, so an instance never holds a
 * null field. Instances keep no state beyond these view references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_out_warehouse_way; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOutWarehouseWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailMangerStock;

  @NonNull
  public final ImageView ivFastMangerStock;

  @NonNull
  public final RelativeLayout rlDetailMangerStock;

  @NonNull
  public final RelativeLayout rlFastMangerStock;

  private ActivityOutWarehouseWayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailMangerStock, @NonNull ImageView ivFastMangerStock,
      @NonNull RelativeLayout rlDetailMangerStock, @NonNull RelativeLayout rlFastMangerStock) {
    this.rootView = rootView;
    this.ivDetailMangerStock = ivDetailMangerStock;
    this.ivFastMangerStock = ivFastMangerStock;
    this.rlDetailMangerStock = rlDetailMangerStock;
    this.rlFastMangerStock = rlFastMangerStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutWarehouseWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutWarehouseWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params. Attaching
    // by hand afterwards keeps root pointing at the layout's own root, which is what bind needs;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_out_warehouse_way, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutWarehouseWayBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, and the block's last statement returns,
    // so control reaches the throw below only after a lookup has failed.
    missingId: {
      id = R.id.iv_detail_manger_stock;
      ImageView ivDetailMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailMangerStock == null) {
        break missingId;
      }

      id = R.id.iv_fast_manger_stock;
      ImageView ivFastMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (ivFastMangerStock == null) {
        break missingId;
      }

      id = R.id.rl_detail_manger_stock;
      RelativeLayout rlDetailMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailMangerStock == null) {
        break missingId;
      }

      id = R.id.rl_fast_manger_stock;
      RelativeLayout rlFastMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (rlFastMangerStock == null) {
        break missingId;
      }

      return new ActivityOutWarehouseWayBinding((LinearLayout) rootView, ivDetailMangerStock,
          ivFastMangerStock, rlDetailMangerStock, rlFastMangerStock);
    }
    // getResourceName turns the numeric id into a readable name such as
    // <package>:id/rl_fast_manger_stock when only the fourth lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
