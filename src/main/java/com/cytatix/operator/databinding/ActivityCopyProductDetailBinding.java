/*
 * Binds the views of the activity_copy_product_detail layout, whose root is a LinearLayout, to
 * typed public fields. The inflate overloads inflate that layout and hand the root to bind, which
 * can also be called directly. bind resolves nine required children, including a material
 * AppBarLayout and a CoordinatorLayout, and throws at the first ID not found. A successfully built
 * holder therefore has every field non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * The action bar field here is named actionbar and found under the ID actionbar.
 */
public final class ActivityCopyProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so each instance comes from bind after every lookup has succeeded.
   */
  private ActivityCopyProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clBody, @NonNull FrameLayout flImage, @NonNull ImageView ivImage,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llBody, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.llBody = llBody;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root is returned unattached.
   */
  @NonNull
  public static ActivityCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_copy_product_detail, parent, false);
    // A true flag with a null parent throws at addView; attaching happens before bind checks the
    // IDs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if rootView is
   * not a LinearLayout or a found view has another class than its field.
   */
  @NonNull
  public static ActivityCopyProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block early so the constructor is never called with a
    // null view.
    missingId: {
      id = R.id.actionbar;
      // Lookups reach views at any depth below rootView, so nested views resolve as well.
      SimpleActionBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCopyProductDetailBinding((LinearLayout) rootView, actionbar, appBarLayout,
          clBody, flImage, ivImage, ivVideo, llBody, rlTop, tvTitle);
    }
    // Example: with cl_body missing after actionbar and app_bar_layout are found, id holds
    // R.id.cl_body and the message ends in a full name of the form package:id/cl_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
