/*
 * Binds activity_flow_operate_record, holding an ImageView, a RelativeLayout and a RecyclerView
 * found under the LinearLayout root. The inflate overloads create the tree and pass it to bind.
 * bind checks iv_empty, rl_data and rv_operate in that order and either builds the binding or
 * throws for the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_flow_operate_record; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityFlowOperateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RecyclerView rvOperate;

  private ActivityFlowOperateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout rlData, @NonNull RecyclerView rvOperate) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlData = rlData;
    this.rvOperate = rvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached, so the caller must add getRoot to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowOperateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flow_operate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowOperateRecordBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break skips the return. For example, with rl_data absent, iv_empty is found, id is left at
    // rl_data, and rv_operate is never looked up.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      // The root is cast only here, after the three lookups pass, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new ActivityFlowOperateRecordBinding((LinearLayout) rootView, ivEmpty, rlData,
          rvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
