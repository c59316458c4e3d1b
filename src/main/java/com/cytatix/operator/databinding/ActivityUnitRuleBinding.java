/*
 * Turns the unit-rule layout into an object holding three child views: a list, a switch and a top
 * bar. Inflate builds the tree and passes it to bind. Bind finds each by id in order, throwing on
 * the first absent one, and then builds the instance through the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_unit_rule; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityUnitRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView; code that expects a ListView must go by this type, not by the field
   * name.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwitchCompat scUnit;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityUnitRuleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull SwitchCompat scUnit, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.scUnit = scUnit;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unit_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitRuleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Order is list_view, sc_unit, top_bar; with sc_unit and top_bar both absent, the error names
    // sc_unit.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sc_unit;
      SwitchCompat scUnit = ViewBindings.findChildViewById(rootView, id);
      if (scUnit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the three lookups succeed, so a wrong root type
      // throws ClassCastException only once every child is present.
      return new ActivityUnitRuleBinding((LinearLayout) rootView, listView, scUnit, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
