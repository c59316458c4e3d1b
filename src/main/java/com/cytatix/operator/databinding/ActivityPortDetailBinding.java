/*
 * Maps the activity_port_detail layout onto typed fields for a root LinearLayout and fourteen
 * child views. The inflate overloads create the tree from the layout resource and hand its root to
 * bind. bind resolves each child id in the same order the constructor takes them and fails on the
 * first absent one. Only a fully resolved set of views reaches the private constructor, so every
 * public field of an instance refers to a view in that one tree. A caller that already has an
 * inflated tree can call bind directly and skip inflation.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityPortDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPort;

  @NonNull
  public final LinearLayout llPortCode;

  @NonNull
  public final LinearLayout llStartUsingTime;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvNearUse;

  @NonNull
  public final TextView tvPortCode;

  @NonNull
  public final TextView tvPortStatus;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final TextView tvStartUsingTime;

  @NonNull
  public final TextView tvUnBindDevice;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private, so bind is the only path to an instance. Its parameters come in the same order bind
   * resolves the ids, and each one is stored without change.
   */
  private ActivityPortDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPort,
      @NonNull LinearLayout llPortCode, @NonNull LinearLayout llStartUsingTime,
      @NonNull RelativeLayout rlBottom, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvBindDevice, @NonNull TextView tvExpireTime, @NonNull TextView tvNearUse,
      @NonNull TextView tvPortCode, @NonNull TextView tvPortStatus, @NonNull TextView tvRenewNow,
      @NonNull TextView tvStartUsingTime, @NonNull TextView tvUnBindDevice,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.llPortCode = llPortCode;
    this.llStartUsingTime = llStartUsingTime;
    this.rlBottom = rlBottom;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBindDevice = tvBindDevice;
    this.tvExpireTime = tvExpireTime;
    this.tvNearUse = tvNearUse;
    this.tvPortCode = tvPortCode;
    this.tvPortStatus = tvPortStatus;
    this.tvRenewNow = tvRenewNow;
    this.tvStartUsingTime = tvStartUsingTime;
    this.tvUnBindDevice = tvUnBindDevice;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout root itself; with true it
    // would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_port_detail, parent, false);
    // Attaching is done here by hand, after inflation; parent must not be null on this path or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as an early exit: each failed lookup jumps past the return to the error
    // code below, with id naming the culprit.
    missingId: {
      id = R.id.iv_port;
      // Assigning the generic result to an ImageView adds a cast, so a view of another class under
      // iv_port throws ClassCastException here instead of yielding null.
      ImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      id = R.id.ll_port_code;
      LinearLayout llPortCode = ViewBindings.findChildViewById(rootView, id);
      if (llPortCode == null) {
        break missingId;
      }

      id = R.id.ll_start_using_time;
      LinearLayout llStartUsingTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartUsingTime == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_near_use;
      TextView tvNearUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNearUse == null) {
        break missingId;
      }

      id = R.id.tv_port_code;
      TextView tvPortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPortCode == null) {
        break missingId;
      }

      id = R.id.tv_port_status;
      TextView tvPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortStatus == null) {
        break missingId;
      }

      id = R.id.tv_renew_now;
      TextView tvRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewNow == null) {
        break missingId;
      }

      id = R.id.tv_start_using_time;
      TextView tvStartUsingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUsingTime == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_device;
      TextView tvUnBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a tree whose top view is a
      // LinearLayout.
      return new ActivityPortDetailBinding((LinearLayout) rootView, ivPort, llPortCode,
          llStartUsingTime, rlBottom, simpleTextActionBar, tvBindDevice, tvExpireTime, tvNearUse,
          tvPortCode, tvPortStatus, tvRenewNow, tvStartUsingTime, tvUnBindDevice, tvUseTime);
    }
    // Only the first missing view is reported. For example, if iv_port and tv_use_time are both
    // absent, the exception names iv_port, because it is checked first and tv_use_time is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
