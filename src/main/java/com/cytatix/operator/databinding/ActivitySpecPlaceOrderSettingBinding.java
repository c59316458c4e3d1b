/*
 * Holds the inflated activity_spec_place_order_setting tree with its two check boxes and two
 * linear layouts, each found once by id. Both inflate overloads end in bind, which callers can
 * also use on a view they inflated themselves. An instance exists only when all four children were
 * found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_spec_place_order_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySpecPlaceOrderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGeneralStyle;

  @NonNull
  public final CheckBox cbTableStyle;

  @NonNull
  public final LinearLayout llGeneralStyle;

  @NonNull
  public final LinearLayout llTableStyle;

  private ActivitySpecPlaceOrderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGeneralStyle, @NonNull CheckBox cbTableStyle,
      @NonNull LinearLayout llGeneralStyle, @NonNull LinearLayout llTableStyle) {
    // Each view field is set once here in the same order as the parameters, and none can change
    // afterwards.
    this.rootView = rootView;
    this.cbGeneralStyle = cbGeneralStyle;
    this.cbTableStyle = cbTableStyle;
    this.llGeneralStyle = llGeneralStyle;
    this.llTableStyle = llTableStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecPlaceOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecPlaceOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false here; the optional attach happens next, so the root
    // handed to bind is the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_spec_place_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecPlaceOrderSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cb_general_style;
      // Lookups run in the order cb_general_style, cb_table_style, ll_general_style,
      // ll_table_style, and each found view stays in a local until the constructor call.
      CheckBox cbGeneralStyle = ViewBindings.findChildViewById(rootView, id);
      // A null here means nothing under the root has this id; the break skips the remaining
      // lookups and the return.
      if (cbGeneralStyle == null) {
        break missingId;
      }

      id = R.id.cb_table_style;
      CheckBox cbTableStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbTableStyle == null) {
        break missingId;
      }

      id = R.id.ll_general_style;
      LinearLayout llGeneralStyle = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralStyle == null) {
        break missingId;
      }

      id = R.id.ll_table_style;
      LinearLayout llTableStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTableStyle == null) {
        break missingId;
      }

      // The cast is checked only after all four children are found, and a root of any other class
      // throws ClassCastException here.
      return new ActivitySpecPlaceOrderSettingBinding((LinearLayout) rootView, cbGeneralStyle,
          cbTableStyle, llGeneralStyle, llTableStyle);
    }
    // With only ll_table_style absent, id still holds that value when the break lands here, so the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
