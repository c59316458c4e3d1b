/*
 * Inflates or wraps the activity_link_man_setting layout and exposes its LinearLayout root plus
 * eleven child views: three ImageView, three RelativeLayout, two SettingEditItem, a
 * SimpleActionBar and two TextView. Both inflate overloads end in bind, which checks the ids one
 * by one and builds the holder only after all eleven are found. bind aborts with a
 * NullPointerException on the first id that has no view under the root.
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
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityLinkManSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, and is never null for an
   * instance returned by bind.
   */
  @NonNull
  public final ImageView ivLinkmanAdmin;

  @NonNull
  public final ImageView ivLinkmanDefine;

  @NonNull
  public final ImageView ivLinkmanStaff;

  @NonNull
  public final RelativeLayout rlLinkmanAdmin;

  @NonNull
  public final RelativeLayout rlLinkmanDefine;

  @NonNull
  public final RelativeLayout rlLinkmanStaff;

  @NonNull
  public final SettingEditItem seiName;

  @NonNull
  public final SettingEditItem seiPhone;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvLinkmanAdmin;

  @NonNull
  public final TextView tvLinkmanStaff;

  /**
   * The parameter order must match the argument order in bind's return statement; the two
   * ImageView and RelativeLayout triples have the same types, so a swap would still compile.
   */
  private ActivityLinkManSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLinkmanAdmin, @NonNull ImageView ivLinkmanDefine,
      @NonNull ImageView ivLinkmanStaff, @NonNull RelativeLayout rlLinkmanAdmin,
      @NonNull RelativeLayout rlLinkmanDefine, @NonNull RelativeLayout rlLinkmanStaff,
      @NonNull SettingEditItem seiName, @NonNull SettingEditItem seiPhone,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvLinkmanAdmin,
      @NonNull TextView tvLinkmanStaff) {
    this.rootView = rootView;
    this.ivLinkmanAdmin = ivLinkmanAdmin;
    this.ivLinkmanDefine = ivLinkmanDefine;
    this.ivLinkmanStaff = ivLinkmanStaff;
    this.rlLinkmanAdmin = rlLinkmanAdmin;
    this.rlLinkmanDefine = rlLinkmanDefine;
    this.rlLinkmanStaff = rlLinkmanStaff;
    this.seiName = seiName;
    this.seiPhone = seiPhone;
    this.topBar = topBar;
    this.tvLinkmanAdmin = tvLinkmanAdmin;
    this.tvLinkmanStaff = tvLinkmanStaff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkManSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkManSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the parent is then attached
    // explicitly and must not be null.
    View root = inflater.inflate(R.layout.activity_link_man_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkManSettingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction, and id names the view whose lookup failed.
    missingId: {
      id = R.id.iv_linkman_admin;
      // A view found under this id but of a class other than ImageView makes the cast throw
      // ClassCastException instead of the missing-view error.
      ImageView ivLinkmanAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanAdmin == null) {
        break missingId;
      }

      id = R.id.iv_linkman_define;
      ImageView ivLinkmanDefine = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanDefine == null) {
        break missingId;
      }

      id = R.id.iv_linkman_staff;
      ImageView ivLinkmanStaff = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanStaff == null) {
        break missingId;
      }

      id = R.id.rl_linkman_admin;
      RelativeLayout rlLinkmanAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkmanAdmin == null) {
        break missingId;
      }

      id = R.id.rl_linkman_define;
      RelativeLayout rlLinkmanDefine = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkmanDefine == null) {
        break missingId;
      }

      id = R.id.rl_linkman_staff;
      RelativeLayout rlLinkmanStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkmanStaff == null) {
        break missingId;
      }

      id = R.id.sei_name;
      SettingEditItem seiName = ViewBindings.findChildViewById(rootView, id);
      if (seiName == null) {
        break missingId;
      }

      id = R.id.sei_phone;
      SettingEditItem seiPhone = ViewBindings.findChildViewById(rootView, id);
      if (seiPhone == null) {
        break missingId;
      }

      // top_bar is also used by other layouts, but the search is limited to this root, so only
      // this layout's view is found.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_linkman_admin;
      TextView tvLinkmanAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanAdmin == null) {
        break missingId;
      }

      id = R.id.tv_linkman_staff;
      TextView tvLinkmanStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanStaff == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityLinkManSettingBinding((LinearLayout) rootView, ivLinkmanAdmin,
          ivLinkmanDefine, ivLinkmanStaff, rlLinkmanAdmin, rlLinkmanDefine, rlLinkmanStaff, seiName,
          seiPhone, topBar, tvLinkmanAdmin, tvLinkmanStaff);
    }
    // For example, if every view up to sei_phone is found but top_bar is not, the message names
    // top_bar and the two TextViews are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
