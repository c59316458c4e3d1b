/*
 * Binds the adapter_item_finance_template layout, whose only bound view is its outermost
 * SettingJumpItem. bind searches for no children: it checks for null and casts, so rootView and
 * sjiTemplate refer to one object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * binding {@link R.layout.adapter_item_finance_template}.
 */
public final class AdapterItemFinanceTemplateBinding implements ViewBinding {
  @NonNull
  private final SettingJumpItem rootView;

  @NonNull
  public final SettingJumpItem sjiTemplate;

  private AdapterItemFinanceTemplateBinding(@NonNull SettingJumpItem rootView,
      @NonNull SettingJumpItem sjiTemplate) {
    this.rootView = rootView;
    this.sjiTemplate = sjiTemplate;
  }

  @Override
  @NonNull
  public SettingJumpItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the SettingJumpItem itself; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_item_finance_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFinanceTemplateBinding bind(@NonNull View rootView) {
    // With no child lookups, a null rootView is the only missing-view case, thrown as
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SettingJumpItem; once this succeeds, the
    // second cast below cannot fail.
    SettingJumpItem sjiTemplate = (SettingJumpItem) rootView;

    return new AdapterItemFinanceTemplateBinding((SettingJumpItem) rootView, sjiTemplate);
  }
}
