/*
 * Wraps an inflated activity_expense_info layout, holding its root LinearLayout, a RecyclerView, a
 * SimpleActionBar and two TextViews. Both inflate methods end in bind. bind resolves the four
 * children by id in order and returns the binding only when all of them are present.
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
 * Binds activity_expense_info; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityExpenseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTotal;

  /**
   * The two TextView parameters sit next to each other, so the call in bind must keep tvComplete
   * before tvTotal.
   */
  private ActivityExpenseInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvComplete, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvComplete = tvComplete;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.activity_expense_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseInfoBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // With rv_list and tv_total both absent, id is R.id.rv_list at the break, so rv_list is the
      // id reported.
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

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityExpenseInfoBinding((LinearLayout) rootView, rvList, topBar, tvComplete,
          tvTotal);
    }
    // Turns the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
