/*
 * Binds the dialog_rework layout to typed, final fields so callers can reach its twenty child
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. Bind can also be called directly on a view inflated elsewhere. Bind resolves every child
 * id in a fixed order and only then calls the private constructor, so an instance never holds a
 * null field. GetRoot returns the same ConstraintLayout that bind received, and none of the
 * references change after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogReworkBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the view passed to bind, already cast to
   * ConstraintLayout, so callers of getRoot need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is non-null, because bind checks
   * every lookup before the constructor runs.
   */
  @NonNull
  public final CheckBox cbEndRework;

  @NonNull
  public final NumberEditTextView etAuxiliaryQty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final MultiLineEditTextView etRemark;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llAuxiliaryQty;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llEndRework;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvAuxiliaryQtyUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEndReworkTime;

  @NonNull
  public final TextView tvEndReworkTimeTitle;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees all twenty
   * arguments passed a null check first.
   */
  private DialogReworkBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbEndRework,
      @NonNull NumberEditTextView etAuxiliaryQty, @NonNull NumberEditTextView etQty,
      @NonNull MultiLineEditTextView etRemark, @NonNull ImageView ivTopClose,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llAuxiliaryQty,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llEndRework, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llRemark, @NonNull TextView tvAuxiliaryQtyUnit,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvEndReworkTime,
      @NonNull TextView tvEndReworkTimeTitle, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvRemarkTitle, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.cbEndRework = cbEndRework;
    this.etAuxiliaryQty = etAuxiliaryQty;
    this.etQty = etQty;
    this.etRemark = etRemark;
    this.ivTopClose = ivTopClose;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llAuxiliaryQty = llAuxiliaryQty;
    this.llBody = llBody;
    this.llEndRework = llEndRework;
    this.llQty = llQty;
    this.llRemark = llRemark;
    this.tvAuxiliaryQtyUnit = tvAuxiliaryQtyUnit;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvEndReworkTime = tvEndReworkTime;
    this.tvEndReworkTimeTitle = tvEndReworkTimeTitle;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout params for the root, so the root's
    // layout_ attributes from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can generate layout params for the root, but attachToRoot is
    // always false. That keeps the return value the inflated root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_rework, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException. The view is added before bind runs, so a failed bind leaves it
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReworkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the throw
    // below, with id still holding the id that failed. Lookups run in alphabetical order of id, so
    // if et_qty and tv_title are both absent, only et_qty is reported.
    missingId: {
      id = R.id.cb_end_rework;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException at assignment, not through this null path.
      CheckBox cbEndRework = ViewBindings.findChildViewById(rootView, id);
      if (cbEndRework == null) {
        break missingId;
      }

      id = R.id.et_auxiliary_qty;
      NumberEditTextView etAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      // Example: if cb_end_rework and et_auxiliary_qty resolve but et_qty does not, id is
      // R.id.et_qty at the break. The two views already found are dropped, and the message names
      // et_qty.
      if (etQty == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MultiLineEditTextView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_qty;
      LinearLayout llAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_end_rework;
      LinearLayout llEndRework = ViewBindings.findChildViewById(rootView, id);
      if (llEndRework == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_qty_unit;
      TextView tvAuxiliaryQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_end_rework_time;
      TextView tvEndReworkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReworkTime == null) {
        break missingId;
      }

      id = R.id.tv_end_rework_time_title;
      TextView tvEndReworkTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReworkTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout; any other root type throws ClassCastException here, even with every
      // child found.
      return new DialogReworkBinding((ConstraintLayout) rootView, cbEndRework, etAuxiliaryQty,
          etQty, etRemark, ivTopClose, kpSlidingTabLayout, llAuxiliaryQty, llBody, llEndRework,
          llQty, llRemark, tvAuxiliaryQtyUnit, tvCancel, tvCommit, tvEndReworkTime,
          tvEndReworkTimeTitle, tvQtyTitle, tvQtyUnit, tvRemarkTitle, tvTitle);
    }
    // Converts the numeric id into its full package:type/entry name through the root's Resources,
    // so the message shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception instead of returning null, which keeps the @NonNull contract of bind:
    // it never hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
