/*
 * Binds the three views of the activity_copy_product_detail_multi_spec layout to typed fields
 * under a LinearLayout root. The inflate overloads inflate the layout and call bind, which
 * requires a KpSmartTable, a flyco SegmentTabLayout and a TextView. It throws naming the first one
 * that is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSmartTable;

public final class ActivityCopyProductDetailMultiSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KpSmartTable smartTable;

  /**
   * The tab strip here is flyco's SegmentTabLayout, so the layout's tab_layout view must be of
   * that class.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvReturn;

  /**
   * Private so that instances are created only by bind once all three views are found.
   */
  private ActivityCopyProductDetailMultiSpecBinding(@NonNull LinearLayout rootView,
      @NonNull KpSmartTable smartTable, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.smartTable = smartTable;
    this.tabLayout = tabLayout;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below only when requested.
    View root = inflater.inflate(R.layout.activity_copy_product_detail_multi_spec, parent, false);
    // Requires a non-null parent when true, and attaches the root before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all three IDs, or this throws.
   */
  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This ID is named smartTable, unlike the other IDs in this file.
      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      return new ActivityCopyProductDetailMultiSpecBinding((LinearLayout) rootView, smartTable,
          tabLayout, tvReturn);
    }
    // If smartTable is found but tab_layout is not, id holds R.id.tab_layout and the message ends
    // in a full name of the form package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
