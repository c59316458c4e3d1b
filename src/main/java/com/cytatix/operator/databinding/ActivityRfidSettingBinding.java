/*
 * Inflates the activity_rfid_setting layout, or wraps an already inflated one, and exposes its
 * single required view through the final field rlReader. Both inflate overloads funnel into bind,
 * which either returns a complete binding or throws a NullPointerException naming rl_reader.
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

/**
 * Binds activity_rfid_setting; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityRfidSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlReader;

  private ActivityRfidSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlReader) {
    this.rootView = rootView;
    this.rlReader = rlReader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind. Attachment
    // happens afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rfid_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // With a single lookup, id can only be R.id.rl_reader when the error path runs, so the
      // message names that id whenever bind fails.
      id = R.id.rl_reader;
      SettingJumpItem rlReader = ViewBindings.findChildViewById(rootView, id);
      if (rlReader == null) {
        break missingId;
      }

      // Reached only after rl_reader is found; a root that is not a LinearLayout then throws
      // ClassCastException instead of the missing-view error.
      return new ActivityRfidSettingBinding((LinearLayout) rootView, rlReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
