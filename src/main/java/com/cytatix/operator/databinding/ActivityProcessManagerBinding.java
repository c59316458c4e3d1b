/*
 * Wraps the activity_process_manager layout: a ConstraintLayout root and fifteen child views.
 * These are a Barrier, a ClearableEditText, two ImageViews, three LinearLayouts, a
 * SmartRefreshLayout, a SwipeRecyclerView, an action bar, a plain View and four TextViews. inflate
 * builds the view tree, and bind resolves the children one at a time by id in a fixed order. Only
 * when all fifteen are found does the private constructor store them; the first absent id ends the
 * lookups with an exception naming it.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityProcessManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so bind finds and requires it
   * like any other child.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llBottomMultipleChoice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView rvRecycler;

  @NonNull
  public final LinearLayout sjiProcessRoute;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Typed only as View, so any view class under top_bar_right_action passes the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View topBarRightAction;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind once all fifteen lookups have succeeded, so no public
   * field is ever null.
   */
  private ActivityProcessManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ClearableEditText etSearch,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout llBottomMultipleChoice, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SwipeRecyclerView rvRecycler,
      @NonNull LinearLayout sjiProcessRoute, @NonNull SimpleActionBar topBar,
      @NonNull View topBarRightAction, @NonNull TextView tvNoData, @NonNull TextView tvRemark,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.llBottomMultipleChoice = llBottomMultipleChoice;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.sjiProcessRoute = sjiProcessRoute;
    this.topBar = topBar;
    this.topBarRightAction = topBarRightAction;
    this.tvNoData = tvNoData;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached. It gets the parent's layout params
    // while inflate still returns this layout's own root. Attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_process_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup and read after a break. If top_bar and tv_save are both absent,
    // top_bar is reported because it comes earlier in the sequence, and tv_save is never looked
    // up.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_multiple_choice;
      LinearLayout llBottomMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      // The result is cast to SwipeRecyclerView at assignment. A view of another class under
      // rv_recycler throws ClassCastException rather than reaching the missing-view message.
      SwipeRecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.sji_process_route;
      LinearLayout sjiProcessRoute = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcessRoute == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_right_action;
      View topBarRightAction = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightAction == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout. The fields are passed
      // in the constructor's parameter order.
      return new ActivityProcessManagerBinding((ConstraintLayout) rootView, barrierTop, etSearch,
          ivSearch, ivSearchBack, llBottomMultipleChoice, llSearch, refreshLayout, rvRecycler,
          sjiProcessRoute, topBar, topBarRightAction, tvNoData, tvRemark, tvSave, tvTitle);
    }
    // The resource name comes in full package:type/entry form and is appended to the message of
    // the thrown NullPointerException, so no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
