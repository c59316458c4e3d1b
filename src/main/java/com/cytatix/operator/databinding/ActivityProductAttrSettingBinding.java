/*
 * Wraps the product attribute setting layout, a LinearLayout root holding a NestedScrollView, a
 * ScrollRecyclerView and the action bar. inflate expands the layout and calls bind. bind checks
 * the three children in order, list_view first, and either builds the instance or throws with the
 * name of the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityProductAttrSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollRecyclerView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Reachable only through bind, which has already confirmed that all three views exist.
   */
  private ActivityProductAttrSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollRecyclerView listView, @NonNull NestedScrollView scrollView,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAttrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAttrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root, not the parent, comes back for bind.
    // The manual addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_attr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAttrSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If list_view and scroll_view are found but top_bar is not, id equals R.id.top_bar when
    // control leaves the block, and that name goes into the message.
    missingId: {
      id = R.id.list_view;
      ScrollRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityProductAttrSettingBinding((LinearLayout) rootView, listView, scrollView,
          topBar);
    }
    // Builds a readable message from the id of the absent view before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
