/*
 * Gives typed access to the children of the activity_add_flow layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout detached and route its root through
 * bind. bind resolves 25 required children by id, one after another, and only when all are present
 * passes them to the private constructor, which stores each in a public final field. The first
 * absent id ends the search and is reported in a NullPointerException, so no partly bound instance
 * is ever created.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

public final class ActivityAddFlowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose LinearLayout return type narrows the View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAmount;

  @NonNull
  public final TagFlowLayout flType;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final CommonTabActionBar topBar;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewPrice;

  /**
   * Parameter order must match the argument list in bind. Many parameters share a type, so
   * swapping two TextView arguments would still compile but would bind the wrong views.
   */
  private ActivityAddFlowBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAmount, @NonNull TagFlowLayout flType,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRemark, @NonNull ImageView ivTime,
      @NonNull ImageView ivType, @NonNull LinearLayout llStore, @NonNull LinearLayout llTarget,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull CommonTabActionBar topBar,
      @NonNull TextView tvPayType, @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull TextView tvStore, @NonNull TextView tvTarget, @NonNull TextView tvTargetText,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText, @NonNull TextView tvType,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewPrice) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.flType = flType;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llStore = llStore;
    this.llTarget = llTarget;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvStore = tvStore;
    this.tvTarget = tvTarget;
    this.tvTargetText = tvTargetText;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvType = tvType;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive the root's layout params; false keeps the
    // returned view the layout root, so bind sees the right tree.
    View root = inflater.inflate(R.layout.activity_add_flow, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind checks every required view, a layout edited to drop one of these ids fails here
    // at inflation time rather than later at first field access.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step writes id before its lookup, so on a break id names exactly the view that was not
    // found. A layout lacking only tv_save passes fourteen lookups, breaks at the fifteenth, and
    // leaves the ten later views unchecked.
    missingId: {
      id = R.id.et_amount;
      // findChildViewById is generic, so the declared variable type drives an implicit cast: a
      // child that has this id but another class throws ClassCastException here and does not take
      // the missing-view path.
      NumberEditTextView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fl_type;
      TagFlowLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Guidelines go through the same required check as visible views, so the layout must define
      // both guideline ids for binding to succeed.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is bound as a CommonTabActionBar here, unlike the SimpleActionBar in the
      // distribution binding, so the view carrying this id in this layout must be of that class.
      CommonTabActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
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

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type; a layout whose root is another
      // class fails here with a ClassCastException after all 25 lookups have succeeded.
      return new ActivityAddFlowBinding((LinearLayout) rootView, etAmount, flType, guidelineLeft,
          guidelineRight, ivArrow, ivRemark, ivTime, ivType, llStore, llTarget, rvRemarkImage,
          topBar, tvPayType, tvRemark, tvSave, tvStore, tvTarget, tvTargetText, tvTime, tvTimeText,
          tvType, viewLine2, viewLine3, viewLine4, viewPrice);
    }
    // For example, a missing view_price produces "Missing required view with ID:
    // com.cytatix.operator:id/view_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
