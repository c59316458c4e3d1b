/*
 * Wraps a selection list layout: an action bar, a ListView and an info TextView under a
 * LinearLayout root. Inflation ends in bind, which looks up the three views in order. It throws on
 * the first missing id with that id's resource name, and otherwise returns a binding holding the
 * three references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_simple_select_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySimpleSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Holds the ListView itself. Any adapter or listener is set on this view by the caller and is
   * not kept by the binding.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvInfo;

  private ActivitySimpleSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ListView listview,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.listview = listview;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root's layout params. Attachment is separate, so bind always
    // gets this layout's root.
    View root = inflater.inflate(R.layout.activity_simple_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSelectListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Success leaves through the return inside the block. Each null result breaks to the throw
    // after it, with id still set.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all three views are found.
      return new ActivitySimpleSelectListBinding((LinearLayout) rootView, actionBar, listview,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
