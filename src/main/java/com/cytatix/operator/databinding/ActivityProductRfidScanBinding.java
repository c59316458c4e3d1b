/*
 * Binds the activity_product_rfid_scan layout, whose two required children are a FrameLayout with
 * id scan_fragment and the top action bar. Inflating leads into bind, which either finds both
 * views or throws an exception naming the first missing id.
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

public final class ActivityProductRfidScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout scanFragment;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * bind calls this constructor only after both lookups have returned non-null views.
   */
  private ActivityProductRfidScanBinding(@NonNull LinearLayout rootView,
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
  public static ActivityProductRfidScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRfidScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout root comes back; a given parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.activity_product_rfid_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductRfidScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // scan_fragment is checked first, so if both views are absent the error names scan_fragment.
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

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityProductRfidScanBinding((LinearLayout) rootView, scanFragment, topBar);
    }
    // Reached only through a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
