/*
 * Binds the activity_print_pro_settings layout to a RelativeLayout, a SimpleActionBar and a
 * SwitchCompat under a LinearLayout root. A caller inflates through one of the two overloads, or
 * passes an existing view to bind. bind checks the three children in order and constructs the
 * binding only when each is found. A gap causes a NullPointerException naming the first missing
 * id, and no instance is created.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_print_pro_settings; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityPrintProSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRestartPrintService;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SwitchCompat switchCompatMode;

  /**
   * Only bind calls this, so fields are never null.
   */
  private ActivityPrintProSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRestartPrintService, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull SwitchCompat switchCompatMode) {
    this.rootView = rootView;
    this.rlRestartPrintService = rlRestartPrintService;
    this.simpleTextActionBar = simpleTextActionBar;
    this.switchCompatMode = switchCompatMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintProSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintProSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_print_pro_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintProSettingsBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rl_restart_print_service;
      RelativeLayout rlRestartPrintService = ViewBindings.findChildViewById(rootView, id);
      if (rlRestartPrintService == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.switch_compat_mode;
      // The result is cast to SwitchCompat, so a view of another class under switch_compat_mode
      // throws ClassCastException here.
      SwitchCompat switchCompatMode = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatMode == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after the three children were found, so a
      // missing child is reported ahead of a wrong root type.
      return new ActivityPrintProSettingsBinding((LinearLayout) rootView, rlRestartPrintService,
          simpleTextActionBar, switchCompatMode);
    }
    // The label and this String share a name without conflict because Java keeps labels in their
    // own namespace. With rl_restart_print_service present and simple_text_action_bar missing, the
    // message ends in <package>:id/simple_text_action_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
