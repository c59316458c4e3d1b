/*
 * Binds activity_rebate_choose_debt to a list, a top bar and four text views under a LinearLayout
 * root. Both inflate overloads send the new tree through bind, which checks six ids in order. It
 * builds the binding through the private constructor only when each id is found. Any missing id
 * stops the check at once and raises a NullPointerException carrying that id's resource name, so a
 * partly filled binding is never returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_rebate_choose_debt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityRebateChooseDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvWaitRebate;

  private ActivityRebateChooseDebtBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SimpleActionBar topBar, @NonNull TextView tvCancel,
      @NonNull TextView tvNext, @NonNull TextView tvNoData, @NonNull TextView tvWaitRebate) {
    // Only bind calls this, and only after its lookups succeed, which is what makes the non-null
    // annotations hold.
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvNoData = tvNoData;
    this.tvWaitRebate = tvWaitRebate;
  }

  /**
   * Returns the root as LinearLayout, matching the cast in bind, instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebateChooseDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebateChooseDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment is decided only by the flag below; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rebate_choose_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebateChooseDebtBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Every id here is required, so removing any of these views from the layout makes bind throw
      // rather than leave a field null.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_wait_rebate;
      TextView tvWaitRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitRebate == null) {
        break missingId;
      }

      return new ActivityRebateChooseDebtBinding((LinearLayout) rootView, rvList, topBar, tvCancel,
          tvNext, tvNoData, tvWaitRebate);
    }
    // With rv_list and top_bar present but tv_cancel absent, id holds R.id.tv_cancel here and the
    // message ends in ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
