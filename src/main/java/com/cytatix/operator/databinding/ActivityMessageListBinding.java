/*
 * Wraps an activity_message_list view tree and gives typed access to its empty-state image,
 * refresh container, list and top bar. inflate creates the tree and calls bind. bind checks four
 * ids in order and either returns a new instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_message_list; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityMessageListBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private, so only bind creates instances, and each field holds a view that bind found.
   */
  private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView rvList,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ptrLayout = ptrLayout;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the inflater from adding the view while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A null result breaks to the error code with id unchanged. For example, a missing rv_list
    // means top_bar is never searched and the error names rv_list.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The lookup result is cast to RecyclerView, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root must be a LinearLayout, or the cast
      // throws.
      return new ActivityMessageListBinding((LinearLayout) rootView, ivEmpty, ptrLayout, rvList,
          topBar);
    }
    // Converts the integer id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
