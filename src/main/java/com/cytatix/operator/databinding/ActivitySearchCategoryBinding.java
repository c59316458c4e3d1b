/*
 * Binds activity_search_category to a RecyclerView, a SubTitleActionBar and a TextView under its
 * LinearLayout root. An instance is built either through inflate, which calls bind, or by calling
 * bind directly on an existing tree. bind resolves each id in alphabetical order and throws with
 * the resource name of the first missing one.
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
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

/**
 * Binds activity_search_category; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * SubTitleActionBar comes from the app's widget.actionBar package; the view with id top_bar must
   * be of that class or a subclass.
   */
  @NonNull
  public final SubTitleActionBar topBar;

  @NonNull
  public final TextView tvAll;

  /**
   * Private, so only bind creates instances, and only after all three views are found.
   */
  private ActivitySearchCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull SubTitleActionBar topBar,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.topBar = topBar;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCategoryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The generic lookup casts to SubTitleActionBar at this assignment, so a wrong view class
      // throws ClassCastException here.
      SubTitleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails here rather than with
      // the missing-view message.
      return new ActivitySearchCategoryBinding((LinearLayout) rootView, rvCategory, topBar, tvAll);
    }
    // For example, if rv_category exists but top_bar does not, the message ends in
    // com.cytatix.operator:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
