/*
 * Holds typed references to the views of the activity_data_security layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one that is absent; otherwise it returns an instance whose fields stay fixed for its life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public final class ActivityDataSecurityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBoss;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingJumpItem sjiDataCrushAndRecover;

  @NonNull
  public final SettingJumpItem sjiInventoryReset;

  @NonNull
  public final SettingJumpItem sjiRecoverProduct;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private ActivityDataSecurityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBoss,
      @NonNull ScrollView scrollView, @NonNull SettingJumpItem sjiDataCrushAndRecover,
      @NonNull SettingJumpItem sjiInventoryReset, @NonNull SettingJumpItem sjiRecoverProduct) {
    this.rootView = rootView;
    this.llBoss = llBoss;
    this.scrollView = scrollView;
    this.sjiDataCrushAndRecover = sjiDataCrushAndRecover;
    this.sjiInventoryReset = sjiInventoryReset;
    this.sjiRecoverProduct = sjiRecoverProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; the inflater never
    // attaches it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_data_security, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSecurityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_boss;
      LinearLayout llBoss = ViewBindings.findChildViewById(rootView, id);
      if (llBoss == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sji_data_crush_and_recover;
      SettingJumpItem sjiDataCrushAndRecover = ViewBindings.findChildViewById(rootView, id);
      if (sjiDataCrushAndRecover == null) {
        break missingId;
      }

      id = R.id.sji_inventory_reset;
      SettingJumpItem sjiInventoryReset = ViewBindings.findChildViewById(rootView, id);
      if (sjiInventoryReset == null) {
        break missingId;
      }

      id = R.id.sji_recover_product;
      SettingJumpItem sjiRecoverProduct = ViewBindings.findChildViewById(rootView, id);
      if (sjiRecoverProduct == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDataSecurityBinding((LinearLayout) rootView, llBoss, scrollView,
          sjiDataCrushAndRecover, sjiInventoryReset, sjiRecoverProduct);
    }
    // Turns the id left by the failed step into its package:type/entry name, for example the
    // scroll_view entry when only that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
