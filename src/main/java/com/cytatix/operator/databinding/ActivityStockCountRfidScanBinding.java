/*
 * Gives typed access to the two required views of the activity_stock_count_rfid_scan layout,
 * following an inflate-then-bind path: inflate creates the tree, bind looks up scan_fragment and
 * then top_bar, and the private constructor stores them in final fields. A missing view makes bind
 * throw NullPointerException with that view's resource name instead of returning.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityStockCountRfidScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout scanFragment;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityStockCountRfidScanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout scanFragment, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.scanFragment = scanFragment;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockCountRfidScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockCountRfidScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_stock_count_rfid_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockCountRfidScanBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; id then names it in the exception below.
    int id;
    missingId: {
      // Checked before top_bar, so if both are absent the exception names scan_fragment.
      id = R.id.scan_fragment;
      FrameLayout scanFragment = ViewBindings.findChildViewById(rootView, id);
      if (scanFragment == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another type throws
      // ClassCastException here.
      return new ActivityStockCountRfidScanBinding((LinearLayout) rootView, scanFragment, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
