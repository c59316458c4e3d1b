/*
 * Binds the dialog_multi_spec_storage_location layout to typed fields: inflate builds the view
 * tree and passes its root to bind. Bind resolves six required children and wraps them, with the
 * root, in a binding of final fields. A missing child stops binding with an exception, so no
 * partially filled binding is ever returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogMultiSpecStorageLocationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberEditTextView etCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind calls this, after all six lookups succeed.
   */
  private DialogMultiSpecStorageLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberEditTextView etCode, @NonNull TextView tvAccount,
      @NonNull BoldTextView tvLeft, @NonNull BoldTextView tvRight, @NonNull TextView tvSmsCode,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvAccount = tvAccount;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSpecStorageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Inflation always passes false, so the
   * parent only shapes layout params until the explicit addView.
   */
  @NonNull
  public static DialogMultiSpecStorageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_spec_storage_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSpecStorageLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the absent view.
      id = R.id.et_code;
      NumberEditTextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only once
      // every child has been found.
      return new DialogMultiSpecStorageLocationBinding((RelativeLayout) rootView, etCode, tvAccount,
          tvLeft, tvRight, tvSmsCode, tvTitle);
    }
    // A missing tv_sms_code, for example, yields the message Missing required view with ID:
    // com.cytatix.operator:id/tv_sms_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
