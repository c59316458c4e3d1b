/*
 * Gives typed access to the root LinearLayout and four child views of the
 * activity_cloud_stock_type layout: two ImageViews and two LinearLayouts. Both inflate overloads
 * lead into bind. bind looks each child up by id in a fixed order, then either builds the holder
 * or throws naming the first id it could not find. The fields are final and set once, so an
 * instance stays tied to the view tree it was bound from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_cloud_stock_type; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCloudStockTypeBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvailable;

  @NonNull
  public final ImageView ivStock;

  @NonNull
  public final LinearLayout llAvailableStock;

  @NonNull
  public final LinearLayout llPhysicalStock;

  private ActivityCloudStockTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvailable, @NonNull ImageView ivStock,
      @NonNull LinearLayout llAvailableStock, @NonNull LinearLayout llPhysicalStock) {
    this.rootView = rootView;
    this.ivAvailable = ivAvailable;
    this.ivStock = ivStock;
    this.llAvailableStock = llAvailableStock;
    this.llPhysicalStock = llPhysicalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudStockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have no container to build
    // LayoutParams from, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater can build LayoutParams from
    // parent. Attaching is done separately, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_cloud_stock_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStockTypeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_available;
      ImageView ivAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailable == null) {
        break missingId;
      }

      id = R.id.iv_stock;
      ImageView ivStock = ViewBindings.findChildViewById(rootView, id);
      if (ivStock == null) {
        break missingId;
      }

      id = R.id.ll_available_stock;
      LinearLayout llAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableStock == null) {
        break missingId;
      }

      id = R.id.ll_physical_stock;
      LinearLayout llPhysicalStock = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalStock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new ActivityCloudStockTypeBinding((LinearLayout) rootView, ivAvailable, ivStock,
          llAvailableStock, llPhysicalStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
