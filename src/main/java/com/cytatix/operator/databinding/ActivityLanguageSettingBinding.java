/*
 * Binds the activity_language_setting layout: a LinearLayout root holding a RecyclerView and a
 * SimpleActionBar. Inflation always goes through bind, which looks up both ids and throws a
 * NullPointerException naming the first one that cannot be found.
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

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNumberDecimal;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is left to the explicit addView
    // below, so inflation and attachment happen in two separate steps.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_number_decimal;
      RecyclerView rvNumberDecimal = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberDecimal == null) {
        break missingId;
      }

      // Searched only after rv_number_decimal was found, because any earlier failure breaks out
      // first.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityLanguageSettingBinding((LinearLayout) rootView, rvNumberDecimal, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
