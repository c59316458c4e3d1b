/*
 * Gives typed, non-null access to eleven views of the activity_share_benefit layout, including an
 * action bar, a clearable search field, a pull-to-refresh container around a list, and an
 * empty-state group. The inflate methods delegate to bind, which resolves the ids one by one in
 * alphabetical order and builds the object only when none is missing; afterwards the fields never
 * change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_share_benefit; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityShareBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SimpleActionBar; the view with id action_bar must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWaitShareBenefit;

  /**
   * Takes the views in the same alphabetical order as the lookups in bind; a new view needs a
   * field, a parameter here, an assignment, a lookup in bind and an argument in the return, all
   * kept in step.
   */
  private ActivityShareBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ClearableEditText cetSearch,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivExitSearch, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmpty, @NonNull TextView tvWaitShareBenefit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.ivQuestion = ivQuestion;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvWaitShareBenefit = tvWaitShareBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the caller must attach getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true: the inflater then returns the
    // layout's own root rather than the parent, which bind needs, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_share_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBenefitBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order is reported: with iv_question and
      // tv_empty both absent, the break at iv_question ends the search and the message names it.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      // The generic lookup takes its type from this variable, so a ptr_layout view that is not a
      // SmartRefreshLayout fails here with a ClassCastException.
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_wait_share_benefit;
      TextView tvWaitShareBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitShareBenefit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after all eleven children are found.
      return new ActivityShareBenefitBinding((LinearLayout) rootView, actionBar, cetSearch, ivEmpty,
          ivExitSearch, ivQuestion, llEmpty, llSearch, ptrLayout, recyclerView, tvEmpty,
          tvWaitShareBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
