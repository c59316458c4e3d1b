/*
 * Wraps the inflated activity_spec_group_manager tree and keeps direct references to five of its
 * children, so callers reach them without repeated id lookups. Both inflate overloads end in bind,
 * which is also the entry point for a view that is already inflated. bind looks the children up in
 * a fixed order and builds an instance only when every lookup succeeds, so no instance ever holds
 * a partial set of views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds activity_spec_group_manager; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySpecGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only place an instance is built, and it calls this only after all five
   * lookups returned non-null views.
   */
  private ActivitySpecGroupManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvSpecName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvSpecName = tvSpecName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, so the layout
    // root's width and height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so inflate returns the layout's own root rather
    // than the parent and bind receives the right view; parent is passed only for layout params.
    View root = inflater.inflate(R.layout.activity_spec_group_manager, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // binding runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecGroupManagerBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_edit;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySpecGroupManagerBinding((LinearLayout) rootView, ivEdit, recyclerView,
          simpleTextActionBar, tvSpecName, tvStatus);
    }
    // Reached only through a break; if recycler_view and tv_status are both absent, id still holds
    // recycler_view, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
