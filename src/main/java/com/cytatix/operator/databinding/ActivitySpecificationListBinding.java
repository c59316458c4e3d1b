/*
 * Binds the activity_specification_list tree and exposes eight of its children, among them a
 * search field, a RecyclerView and a SwitchCompat. Each inflate overload inflates the layout, adds
 * it to a parent only when asked, and passes the inflated root to bind. bind resolves every child
 * by id in a fixed order, stops at the first one missing with an exception naming it, and
 * otherwise builds the instance through the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_specification_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySpecificationListBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose LinearLayout return type matches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight view fields are final and set once in the constructor, so they always refer to the
   * views found during bind.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SwitchCompat switchSpecification;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way to get an instance, and it supplies all eight views in this
   * parameter order.
   */
  private ActivitySpecificationListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch, @NonNull RecyclerView recycler,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull SwitchCompat switchSpecification,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.recycler = recycler;
    this.simpleTextActionBar = simpleTextActionBar;
    this.switchSpecification = switchSpecification;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root, which bind then
    // searches; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_specification_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificationListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // This layout's list uses the id recycler, so the field is named recycler rather than
      // recyclerView.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.switch_specification;
      // The generic lookup is cast to SwitchCompat at this assignment; a view with this id of a
      // different class throws ClassCastException before the null check.
      SwitchCompat switchSpecification = ViewBindings.findChildViewById(rootView, id);
      if (switchSpecification == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySpecificationListBinding((LinearLayout) rootView, cetSearch, ivExitSearch,
          ivSearch, llSearch, recycler, simpleTextActionBar, switchSpecification, tvEmpty);
    }
    // If switch_specification is the only missing view, id still holds it at the break, so the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
