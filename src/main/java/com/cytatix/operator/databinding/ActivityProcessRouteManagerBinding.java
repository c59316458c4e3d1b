/*
 * Binds the process route manager layout, rooted in a ConstraintLayout, to six typed fields: a
 * bottom multiple-choice bar, a SmartRefreshLayout, a SwipeRecyclerView, the action bar and two
 * text views. inflate builds the view tree and forwards its root to bind. bind resolves each child
 * by id, and the first one it cannot find ends the lookup with an exception that carries that
 * view's resource name. An instance therefore exists only when all six views are present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityProcessRouteManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomMultipleChoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, so the constructor never receives a null view.
   */
  private ActivityProcessRouteManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomMultipleChoice, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SwipeRecyclerView rvRecycler, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvNoData, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llBottomMultipleChoice = llBottomMultipleChoice;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.topBar = topBar;
    this.tvNoData = tvNoData;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessRouteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the layout is inflated without a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessRouteManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, which means the returned View is
    // the layout root that bind expects rather than the parent. attachToParent then adds it
    // explicitly, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_process_route_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessRouteManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. After a break, id
    // is the first id that failed; for example, if ll_bottom_multiple_choice and refreshLayout
    // resolve but rv_recycler does not, the message names rv_recycler.
    missingId: {
      id = R.id.ll_bottom_multiple_choice;
      LinearLayout llBottomMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMultipleChoice == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and is used exactly as declared in R.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      SwipeRecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityProcessRouteManagerBinding((ConstraintLayout) rootView,
          llBottomMultipleChoice, refreshLayout, rvRecycler, topBar, tvNoData, tvSave);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
