/*
 * Binds the dialog_multi_line_edit layout to a LinearLayout root holding a MultiLineEditTextView
 * and three BoldTextView children. inflate builds the views, adds the root to a given parent only
 * on request, then calls bind. bind collects the four children by ID and throws a
 * NullPointerException naming the first one that is absent. A successful binding gives direct
 * field access to each view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.MultiLineEditTextView;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class DialogMultiLineEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiLineEditTextView multiLineEdit;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogMultiLineEditBinding(@NonNull LinearLayout rootView,
      @NonNull MultiLineEditTextView multiLineEdit, @NonNull BoldTextView tvCancel,
      @NonNull BoldTextView tvOk, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.multiLineEdit = multiLineEdit;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiLineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiLineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_line_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiLineEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.multi_line_edit;
      // Lookups run in field order, and a failed one skips the rest, so only the first missing ID
      // is ever reported.
      MultiLineEditTextView multiLineEdit = ViewBindings.findChildViewById(rootView, id);
      if (multiLineEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // In this layout the view under tv_title must be a BoldTextView, or the typed assignment
      // throws ClassCastException.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMultiLineEditBinding((LinearLayout) rootView, multiLineEdit, tvCancel, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
