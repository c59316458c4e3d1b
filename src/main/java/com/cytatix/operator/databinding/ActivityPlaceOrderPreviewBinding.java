/*
 * Binds the order-preview layout: a LinearLayout holding a cancel image, a segmented tab bar, a
 * title, a plain view and a ViewPager. inflate builds R.layout.activity_place_order_preview and
 * hands the root to bind. bind finds the five child views by id in a fixed order and either
 * returns the holder or throws, naming the first one that is missing.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;

public final class ActivityPlaceOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility changes, unless
   * they cast it.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPlaceOrderPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull View vEmpty, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; false keeps the inflated root as the returned
    // view, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_place_order_preview, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderPreviewBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityPlaceOrderPreviewBinding((LinearLayout) rootView, ivCancel, tabLayout,
          tvTitle, vEmpty, viewPager);
    }
    // Lookups stop at the first failure, so if both tab_layout and v_empty are absent, only
    // tab_layout appears in the message, as a name ending in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
