/*
 * Binds fourteen views of the dialog_batch_update_label layout, rooted at a RelativeLayout, so
 * callers reach them as typed fields. inflate creates the layout and passes its root to bind. bind
 * looks up each id in turn and builds the instance only when all fourteen are found; otherwise it
 * throws with the first absent id's resource name. The binding keeps only these references and
 * does no work of its own after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogBatchUpdateLabelBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, the type that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helper views; they are found by id
   * like any other view, so the layout must still declare them under these ids.
   */
  @NonNull
  public final Barrier barrierLine;

  /**
   * NumberEditTextView comes from the com.cytatix.operator.widget package; bind requires the view
   * under et_print_count to be of that class.
   */
  @NonNull
  public final NumberEditTextView etPrintCount;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrintCountTitle;

  @NonNull
  public final TextView tvPrintTotalCount;

  @NonNull
  public final TextView tvPrintTotalCountTitle;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductCountTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewLine2;

  /**
   * Takes the views in the same order that bind supplies them; several share the TextView type, so
   * a misordered argument would compile but bind the wrong view to a field.
   */
  private DialogBatchUpdateLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierLine, @NonNull NumberEditTextView etPrintCount,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull TextView tvLeft,
      @NonNull TextView tvPrintCountTitle, @NonNull TextView tvPrintTotalCount,
      @NonNull TextView tvPrintTotalCountTitle, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductCountTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewInterval, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.barrierLine = barrierLine;
    this.etPrintCount = etPrintCount;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tvLeft = tvLeft;
    this.tvPrintCountTitle = tvPrintCountTitle;
    this.tvPrintTotalCount = tvPrintTotalCount;
    this.tvPrintTotalCountTitle = tvPrintTotalCountTitle;
    this.tvProductCount = tvProductCount;
    this.tvProductCountTitle = tvProductCountTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static DialogBatchUpdateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; with true
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_batch_update_label, parent, false);
    // Attaching happens only after inflation and only on request, so a caller that adds the view
    // later passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup leaves this block, and the code after it runs only in that case.
    missingId: {
      id = R.id.barrier_line;
      // barrier_line is looked up first, so if it and other ids are absent, barrier_line alone is
      // named, because checking stops here.
      Barrier barrierLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.et_print_count;
      NumberEditTextView etPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (etPrintCount == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_print_count_title;
      TextView tvPrintCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_total_count;
      TextView tvPrintTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_print_total_count_title;
      TextView tvPrintTotalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTotalCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_title;
      TextView tvProductCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // tv_title, like every id here, is searched only among the root's descendants and is never
      // matched against the root itself.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top-level view is a RelativeLayout.
      return new DialogBatchUpdateLabelBinding((RelativeLayout) rootView, barrierLine, etPrintCount,
          guidelineLeft, guidelineRight, tvLeft, tvPrintCountTitle, tvPrintTotalCount,
          tvPrintTotalCountTitle, tvProductCount, tvProductCountTitle, tvRight, tvTitle,
          viewInterval, viewLine2);
    }
    // Converts the id to its package:type/entry resource name, so a missing view_line2 is reported
    // by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
