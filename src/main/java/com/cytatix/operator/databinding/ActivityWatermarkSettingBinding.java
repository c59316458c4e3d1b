/*
 * Wraps the activity_watermark_setting view tree so that its edit field, delete icon, action bar
 * and text view are reachable as typed final fields. Both inflate overloads inflate the layout,
 * attach it only on request, and hand the root to bind. bind resolves the four ids in alphabetical
 * order and either calls the private constructor or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_watermark_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityWatermarkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWatermark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvWatermark;

  private ActivityWatermarkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWatermark, @NonNull ImageView ivDelete, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvWatermark) {
    this.rootView = rootView;
    this.etWatermark = etWatermark;
    this.ivDelete = ivDelete;
    this.topBar = topBar;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_watermark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView. If et_watermark and tv_watermark were both missing,
   * the break after et_watermark fires first, so the message names et_watermark.
   */
  @NonNull
  public static ActivityWatermarkSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_watermark;
      EditText etWatermark = ViewBindings.findChildViewById(rootView, id);
      if (etWatermark == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The local's type makes top_bar a checked cast to SimpleActionBar; a different widget
      // carrying that id throws ClassCastException instead of the missing-view error.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast of rootView to LinearLayout happens
      // here, after the lookups.
      return new ActivityWatermarkSettingBinding((LinearLayout) rootView, etWatermark, ivDelete,
          topBar, tvWatermark);
    }
    // id still holds the id whose lookup failed; getResourceName renders it as package:type/entry,
    // so a missing iv_delete produces a message ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
