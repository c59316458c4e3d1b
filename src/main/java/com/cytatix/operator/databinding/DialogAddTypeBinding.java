/*
 * Wraps dialog_add_type and exposes seven required children as final fields: a CheckBox, a
 * ConstraintLayout, a NumberEditTextView, an ImageView and three TextViews. Both inflate overloads
 * end in bind. bind checks each id in turn and builds the binding through the private constructor
 * when all are present; otherwise it throws naming the first absent id. The fields are assigned
 * once and never reassigned, so they keep pointing at the views found at bind time.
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
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Binds dialog_add_type; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUseAllocation;

  @NonNull
  public final ConstraintLayout clAllocation;

  /**
   * Typed as NumberEditTextView rather than EditText; the view under et_content must be that class
   * or a subclass.
   */
  @NonNull
  public final NumberEditTextView etContent;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller, so every argument has already passed a null check.
   */
  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUseAllocation,
      @NonNull ConstraintLayout clAllocation, @NonNull NumberEditTextView etContent,
      @NonNull ImageView ivQuestion, @NonNull TextView tvAffirm, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbUseAllocation = cbUseAllocation;
    this.clAllocation = clAllocation;
    this.etContent = etContent;
    this.ivQuestion = ivQuestion;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root, not parent, is returned; parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Attaching comes before bind, so the root stays in parent if
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Checked first: when cb_use_allocation and tv_title are both missing, the message names
      // cb_use_allocation.
      id = R.id.cb_use_allocation;
      CheckBox cbUseAllocation = ViewBindings.findChildViewById(rootView, id);
      if (cbUseAllocation == null) {
        break missingId;
      }

      id = R.id.cl_allocation;
      ConstraintLayout clAllocation = ViewBindings.findChildViewById(rootView, id);
      if (clAllocation == null) {
        break missingId;
      }

      id = R.id.et_content;
      // A view under et_content of another class fails this assignment with ClassCastException
      // instead of producing the missing-view message.
      NumberEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all seven
      // lookups succeeded.
      return new DialogAddTypeBinding((LinearLayout) rootView, cbUseAllocation, clAllocation,
          etContent, ivQuestion, tvAffirm, tvCancel, tvTitle);
    }
    // Turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which callers must catch if they need to handle a layout
    // without one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
