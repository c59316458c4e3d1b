/*
 * Inflates or wraps the layout_of_setting_guide view tree and exposes its LinearLayout root plus
 * two child TextViews as final fields. Both inflate overloads funnel into bind, which performs all
 * the id lookups, so a binding object only exists once every required child has been found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class LayoutOfSettingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingGuideJump;

  @NonNull
  public final TextView tvSettingGuideKnow;

  private LayoutOfSettingGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingGuideJump, @NonNull TextView tvSettingGuideKnow) {
    this.rootView = rootView;
    this.tvSettingGuideJump = tvSettingGuideJump;
    this.tvSettingGuideKnow = tvSettingGuideKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSettingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params during
    // inflation. Attaching is done separately below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_of_setting_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSettingGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child that was absent. For example, if tv_setting_guide_jump is missing,
    // tv_setting_guide_know is never searched.
    missingId: {
      id = R.id.tv_setting_guide_jump;
      TextView tvSettingGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingGuideJump == null) {
        break missingId;
      }

      id = R.id.tv_setting_guide_know;
      TextView tvSettingGuideKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingGuideKnow == null) {
        break missingId;
      }

      return new LayoutOfSettingGuideBinding((LinearLayout) rootView, tvSettingGuideJump,
          tvSettingGuideKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
