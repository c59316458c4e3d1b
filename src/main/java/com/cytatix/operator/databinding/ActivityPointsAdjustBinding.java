/*
 * Maps the activity_points_adjust layout onto typed fields for the root ConstraintLayout and ten
 * of its child views. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be used on its own for a tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. It builds an instance only after all ten are
 * found, and every reference is assigned once, so an instance stays tied to the tree it was bound
 * from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityPointsAdjustBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final NumberEditTextView etPoints;

  @NonNull
  public final MultiLineEditTextView etRemark;

  @NonNull
  public final LinearLayout llTotalPoints;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvRegulation;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumberTextView tvTotalPoints;

  private ActivityPointsAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull NumberEditTextView etPoints,
      @NonNull MultiLineEditTextView etRemark, @NonNull LinearLayout llTotalPoints,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvRegulation, @NonNull TextView tvRemark,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull NumberTextView tvTotalPoints) {
    this.rootView = rootView;
    this.body = body;
    this.etPoints = etPoints;
    this.etRemark = etRemark;
    this.llTotalPoints = llTotalPoints;
    this.topBar = topBar;
    this.tvRegulation = tvRegulation;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityPointsAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent is still passed so it can supply layout params for that root.
    View root = inflater.inflate(R.layout.activity_points_adjust, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsAdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding that view's id;
    // reaching the return inside means all ten were found.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.et_points;
      NumberEditTextView etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MultiLineEditTextView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_total_points;
      LinearLayout llTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPoints == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_regulation;
      TextView tvRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulation == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      NumberTextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type fails this cast
      // with ClassCastException even when every child was found.
      return new ActivityPointsAdjustBinding((ConstraintLayout) rootView, body, etPoints, etRemark,
          llTotalPoints, topBar, tvRegulation, tvRemark, tvSave, tvTitle, tvTotalPoints);
    }
    // getResourceName turns the int id into a readable package:type/entry name. If both et_points
    // and tv_save are missing, the message names et_points, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
