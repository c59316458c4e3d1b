/*
 * Gives typed access to the item_selected_process layout: a LinearLayout root wrapping one
 * SettingJumpItem found by id. Both inflate overloads parse the layout and hand its root to bind,
 * which throws a NullPointerException naming sji_process when that view is absent.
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
import com.cytatix.operator.widget.SettingJumpItem;

public final class ItemSelectedProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem sjiProcess;

  private ItemSelectedProcessBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem sjiProcess) {
    this.rootView = rootView;
    this.sjiProcess = sjiProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root and parent only provides layout
    // params; attaching is a separate step.
    View root = inflater.inflate(R.layout.item_selected_process, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedProcessBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.sji_process;
      SettingJumpItem sjiProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcess == null) {
        break missingId;
      }

      // Only reached when sji_process was found; the root must be a LinearLayout for this cast.
      return new ItemSelectedProcessBinding((LinearLayout) rootView, sjiProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
