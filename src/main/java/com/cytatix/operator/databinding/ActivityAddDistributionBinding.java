/*
 * Binds the views of the activity_add_distribution layout to typed fields, so callers need no
 * lookups of their own. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up nine required children by id in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. An instance exists only when every required child
 * was found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityAddDistributionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose ConstraintLayout return type narrows the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SettingJumpItem sjiAddress;

  @NonNull
  public final SettingJumpItem sjiDistributionMode;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore refers to a
   * view that bind actually found.
   */
  private ActivityAddDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SettingJumpItem sjiAddress, @NonNull SettingJumpItem sjiDistributionMode,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvComplete, @NonNull TextView tvDelete,
      @NonNull TextView tvRemark, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivRemark = ivRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.sjiAddress = sjiAddress;
    this.sjiDistributionMode = sjiDistributionMode;
    this.topBar = topBar;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.tvRemark = tvRemark;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false makes
    // inflate return the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_distribution, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDistributionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The lookup order decides which id is reported when several children are absent: if both
    // tv_complete and view_bottom are missing, the break at tv_complete fires first and leaves id
    // at that value.
    missingId: {
      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sji_address;
      SettingJumpItem sjiAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiAddress == null) {
        break missingId;
      }

      id = R.id.sji_distribution_mode;
      SettingJumpItem sjiDistributionMode = ViewBindings.findChildViewById(rootView, id);
      if (sjiDistributionMode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root class fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityAddDistributionBinding((ConstraintLayout) rootView, ivRemark,
          rvRemarkImage, sjiAddress, sjiDistributionMode, topBar, tvComplete, tvDelete, tvRemark,
          viewBottom);
    }
    // The id holds the last lookup tried, since each step assigns it before searching.
    // getResourceName gives "package:type/entry", for example "com.cytatix.operator:id/tv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
