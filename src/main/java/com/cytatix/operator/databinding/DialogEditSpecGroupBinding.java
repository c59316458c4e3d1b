/*
 * Binds the dialog_edit_spec_group layout: inflate builds the view tree, bind finds seven required
 * child views by ID and stores them in final fields, and getRoot hands back the LinearLayout root.
 * Lookups run in declaration order, and the first missing ID aborts binding with a
 * NullPointerException naming that ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogEditSpecGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout lySelectWrap;

  /**
   * tvCancel, tvOk and tvTitle are BoldTextView while tvEnable is a plain TextView; the layout
   * must use matching classes, since bind casts each lookup to the field's type.
   */
  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogEditSpecGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivSelected, @NonNull LinearLayout lySelectWrap,
      @NonNull BoldTextView tvCancel, @NonNull TextView tvEnable, @NonNull BoldTextView tvOk,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSelected = ivSelected;
    this.lySelectWrap = lySelectWrap;
    this.tvCancel = tvCancel;
    this.tvEnable = tvEnable;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSpecGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSpecGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a parent, when given, only
    // supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.dialog_edit_spec_group, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSpecGroupBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a break leaves the labeled block the error path
    // reports the failing ID, e.g. iv_selected when et_content resolves but the second lookup does
    // not.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ly_select_wrap;
      LinearLayout lySelectWrap = ViewBindings.findChildViewById(rootView, id);
      if (lySelectWrap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // A tv_cancel view that isn't a BoldTextView throws ClassCastException here instead of
      // reaching the missing-ID error.
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditSpecGroupBinding((LinearLayout) rootView, etContent, ivSelected,
          lySelectWrap, tvCancel, tvEnable, tvOk, tvTitle);
    }
    // Reached only via break; builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
