/*
 * Wraps activity_graphic_detail in a holder of two required views, a SwipeRecyclerView and a
 * SimpleActionBar. inflate builds the tree and hands it to bind, which finds both by id and then
 * constructs the binding. Callers holding an already inflated tree can call bind directly.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds activity_graphic_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityGraphicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityGraphicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails in addView below.
    View root = inflater.inflate(R.layout.activity_graphic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphicDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // recycler_view is checked before simple_text_action_bar, so when both are absent the message
    // names recycler_view.
    missingId: {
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

      // Both lookups succeeded; the cast of rootView to LinearLayout is the last step that can
      // fail.
      return new ActivityGraphicDetailBinding((LinearLayout) rootView, recyclerView,
          simpleTextActionBar);
    }
    // Reached only through a break, with id holding whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
