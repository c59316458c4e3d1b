/*
 * Binds the inventory scan-effect layout, exposing two ImageViews and two LinearLayouts found
 * under a LinearLayout root. The inflate overloads create the hierarchy and pass its root to bind.
 * bind resolves each id in turn and builds the holder only when all four are present; otherwise it
 * throws NullPointerException naming the first id not found.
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
 * Binds activity_inventory_scan_effect; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityInventoryScanEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirectAdd;

  @NonNull
  public final ImageView ivOpenInventoryDetail;

  /**
   * Typed as LinearLayout, so the layout must declare ll_direct_add as a LinearLayout or a
   * subclass; otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llDirectAdd;

  @NonNull
  public final LinearLayout llOpenInventoryDetail;

  private ActivityInventoryScanEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDirectAdd, @NonNull ImageView ivOpenInventoryDetail,
      @NonNull LinearLayout llDirectAdd, @NonNull LinearLayout llOpenInventoryDetail) {
    this.rootView = rootView;
    this.ivDirectAdd = ivDirectAdd;
    this.ivOpenInventoryDetail = ivOpenInventoryDetail;
    this.llDirectAdd = llDirectAdd;
    this.llOpenInventoryDetail = llOpenInventoryDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryScanEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryScanEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root itself for bind; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_inventory_scan_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryScanEffectBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_direct_add;
      ImageView ivDirectAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectAdd == null) {
        break missingId;
      }

      // Example: with iv_direct_add present but this id absent, id is left at
      // R.id.iv_open_inventory_detail and the later lookups are never made.
      id = R.id.iv_open_inventory_detail;
      ImageView ivOpenInventoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenInventoryDetail == null) {
        break missingId;
      }

      id = R.id.ll_direct_add;
      LinearLayout llDirectAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDirectAdd == null) {
        break missingId;
      }

      id = R.id.ll_open_inventory_detail;
      LinearLayout llOpenInventoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOpenInventoryDetail == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout and also lacks a child
      // reports the missing id, not a ClassCastException.
      return new ActivityInventoryScanEffectBinding((LinearLayout) rootView, ivDirectAdd,
          ivOpenInventoryDetail, llDirectAdd, llOpenInventoryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
