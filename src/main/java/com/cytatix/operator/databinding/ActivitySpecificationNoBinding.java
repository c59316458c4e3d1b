/*
 * Wraps the views of the activity_specification_no layout so callers reach them through typed
 * final fields instead of repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a view already
 * inflated from that layout. bind looks up fifteen child views by id, stops at the first one it
 * cannot find and throws, and otherwise passes them all with the root to the private constructor.
 * The fields are final, so one instance stays tied to one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivitySpecificationNoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind reaches the constructor
   * only after each lookup returned a view.
   */
  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  private ActivitySpecificationNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpec1, @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2,
      @NonNull LinearLayout llSpec3, @NonNull RecyclerView recyclerView,
      @NonNull SimpleActionBar topBar, @NonNull BoldTextView tvSave, @NonNull TextView tvSpec1,
      @NonNull TextView tvSpec2, @NonNull TextView tvSpec3) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.line = line;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvSave = tvSave;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored, the top of the whole tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivitySpecificationNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static ActivitySpecificationNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, while adding the root is
    // a separate step below; that step runs before bind, so if a view is then missing the
    // exception is thrown with the root already inside parent.
    View root = inflater.inflate(R.layout.activity_specification_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; anything other than a ConstraintLayout fails the
   * cast at the constructor call with a ClassCastException, and only after all lookups have
   * passed.
   */
  @NonNull
  public static ActivitySpecificationNoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in this fixed order, so only the earliest missing id is reported: with iv_spec1
    // and tv_save both absent, id still holds iv_spec1 when the block is left.
    missingId: {
      id = R.id.iv_spec1;
      ImageView ivSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new ActivitySpecificationNoBinding((ConstraintLayout) rootView, ivSpec1, ivSpec2,
          ivSpec3, line, llBottom, llFilter, llSpec1, llSpec2, llSpec3, recyclerView, topBar,
          tvSave, tvSpec1, tvSpec2, tvSpec3);
    }
    // Turns the id into its full resource name, e.g. "com.cytatix.operator:id/tv_spec3", so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
