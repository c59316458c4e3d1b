/*
 * Holds typed references to the ConstraintLayout root of activity_label_template_setting, its
 * three SettingJumpItem children and its SimpleActionBar. The inflate overloads create the view
 * tree and pass it to bind. bind resolves the four ids in order and builds the holder only when
 * all are present. A missing view ends the search at that id and raises a NullPointerException
 * carrying its resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityLabelTemplateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a non-null lookup, so after bind
   * returns it can be used without a null check.
   */
  @NonNull
  public final SettingJumpItem sjiCloudTemplate;

  @NonNull
  public final SettingJumpItem sjiLocalTemplate;

  @NonNull
  public final SettingJumpItem sjiPrice;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private ActivityLabelTemplateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingJumpItem sjiCloudTemplate, @NonNull SettingJumpItem sjiLocalTemplate,
      @NonNull SettingJumpItem sjiPrice, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.sjiCloudTemplate = sjiCloudTemplate;
    this.sjiLocalTemplate = sjiLocalTemplate;
    this.sjiPrice = sjiPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelTemplateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelTemplateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_label_template_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelTemplateSettingBinding bind(@NonNull View rootView) {
    // If sji_cloud_template and sji_local_template are found but sji_price is missing, id still
    // holds R.id.sji_price at the break, and top_bar is never searched.
    int id;
    missingId: {
      id = R.id.sji_cloud_template;
      SettingJumpItem sjiCloudTemplate = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudTemplate == null) {
        break missingId;
      }

      id = R.id.sji_local_template;
      SettingJumpItem sjiLocalTemplate = ViewBindings.findChildViewById(rootView, id);
      if (sjiLocalTemplate == null) {
        break missingId;
      }

      id = R.id.sji_price;
      SettingJumpItem sjiPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityLabelTemplateSettingBinding((ConstraintLayout) rootView, sjiCloudTemplate,
          sjiLocalTemplate, sjiPrice, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type this class throws for a missing view, so callers
    // catching other types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
