/*
 * Wraps the inflated activity_operate_record tree and exposes its SmartRefreshLayout and
 * ScrollRecyclerView children. Both inflate overloads end in bind. bind looks up refresh_layout
 * and then rv_operate, and builds the binding only if both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_operate_record; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOperateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollRecyclerView rvOperate;

  private ActivityOperateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollRecyclerView rvOperate) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOperate = rvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_operate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperateRecordBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Checked first: if refresh_layout and rv_operate are both absent, id still holds
      // R.id.refresh_layout when the break fires, so only refresh_layout is named.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      // The assignment casts the found view to ScrollRecyclerView, so a view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      ScrollRecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast only after both children have
      // been found.
      return new ActivityOperateRecordBinding((LinearLayout) rootView, refreshLayout, rvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
