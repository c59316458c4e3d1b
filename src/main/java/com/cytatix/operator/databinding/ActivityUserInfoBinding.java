/*
 * Turns the user-info layout into an object holding seven required child views: an image, two
 * linear layouts, a relative layout, a setting item and two text views. Inflate builds the tree
 * and passes it to bind. Bind resolves each id in alphabetical order and stops at the first miss.
 * Only when every lookup succeeds does it cast the root and build the instance through the private
 * constructor, so every public field refers to a view in the root's tree.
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
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_user_info; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_user_head, the first id bind checks, so it is reported first when several views
   * are missing.
   */
  @NonNull
  public final ImageView ivUserHead;

  /**
   * llAccount and llPermission share the LinearLayout type with the root and differ only by id.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * Must be a RelativeLayout under rl_head, or the typed assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SettingJumpItem sjiName;

  @NonNull
  public final TextView tvStaffAccount;

  @NonNull
  public final TextView tvStaffRole;

  /**
   * Private, so every instance has passed bind's seven checks and its root cast.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llPermission,
      @NonNull RelativeLayout rlHead, @NonNull SettingJumpItem sjiName,
      @NonNull TextView tvStaffAccount, @NonNull TextView tvStaffRole) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llAccount = llAccount;
    this.llPermission = llPermission;
    this.rlHead = rlHead;
    this.sjiName = sjiName;
    this.tvStaffAccount = tvStaffAccount;
    this.tvStaffRole = tvStaffRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Order is iv_user_head, ll_account, ll_permission, rl_head, sji_name, tv_staff_account,
    // tv_staff_role; with rl_head and tv_staff_role both missing, rl_head is reported.
    missingId: {
      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.sji_name;
      SettingJumpItem sjiName = ViewBindings.findChildViewById(rootView, id);
      if (sjiName == null) {
        break missingId;
      }

      id = R.id.tv_staff_account;
      TextView tvStaffAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffAccount == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      // The root cast runs last, after all seven children are found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivUserHead, llAccount,
          llPermission, rlHead, sjiName, tvStaffAccount, tvStaffRole);
    }
    // id holds the last value assigned before the break, which getResourceName expands to a full
    // name such as "<package>:id/rl_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
