/*
 * Gives typed access to the views of the process route detail layout, whose root is a
 * LinearLayout. Both inflate overloads expand the layout and pass its root to bind. bind finds the
 * six required children by id in a fixed order and only then calls the private constructor, so
 * every public field of a returned instance is set. The lookup stops at the first view that is
 * absent and throws an exception that names it.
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

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityProcessRouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvRecycler;

  @NonNull
  public final SettingJumpItem sjiRouteName;

  @NonNull
  public final SettingJumpItem sjiRouteRemark;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvChooseProcess;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so that instances come only from bind, after every view has been checked for presence.
   */
  private ActivityProcessRouteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvRecycler, @NonNull SettingJumpItem sjiRouteName,
      @NonNull SettingJumpItem sjiRouteRemark, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvChooseProcess, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvRecycler = rvRecycler;
    this.sjiRouteName = sjiRouteName;
    this.sjiRouteRemark = sjiRouteRemark;
    this.topBar = topBar;
    this.tvChooseProcess = tvChooseProcess;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it
    // returns the layout's own root rather than the parent. Attaching is then done by hand below.
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_process_route_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessRouteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id. Reaching the return means all six views were found. For example, if
    // rv_recycler is present but sji_route_name is not, id holds R.id.sji_route_name when the
    // break happens.
    missingId: {
      id = R.id.rv_recycler;
      // ViewBindings.findChildViewById searches only the children of rootView, so the root itself
      // is never matched.
      SwipeRecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.sji_route_name;
      SettingJumpItem sjiRouteName = ViewBindings.findChildViewById(rootView, id);
      if (sjiRouteName == null) {
        break missingId;
      }

      id = R.id.sji_route_remark;
      SettingJumpItem sjiRouteRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjiRouteRemark == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_process;
      TextView tvChooseProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseProcess == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProcessRouteDetailBinding((LinearLayout) rootView, rvRecycler,
          sjiRouteName, sjiRouteRemark, topBar, tvChooseProcess, tvNoData);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
