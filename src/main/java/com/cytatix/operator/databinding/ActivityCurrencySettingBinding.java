/*
 * Binds a LinearLayout-rooted screen with a RecyclerView and a top bar. inflate creates the layout
 * and passes its root to bind. bind returns an instance only when both children are found, and
 * otherwise throws with the missing id's resource name. getRoot returns the root typed as
 * LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCurrencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNumberDecimal;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityCurrencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNumberDecimal, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvNumberDecimal = rvNumberDecimal;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the inflated root rather than parent. The
    // optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_currency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id holding the id that was not found. Only the error path below runs after
    // the block.
    missingId: {
      // rv_number_decimal is checked before top_bar, so if both are absent, the error names
      // rv_number_decimal.
      id = R.id.rv_number_decimal;
      RecyclerView rvNumberDecimal = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberDecimal == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCurrencySettingBinding((LinearLayout) rootView, rvNumberDecimal, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
