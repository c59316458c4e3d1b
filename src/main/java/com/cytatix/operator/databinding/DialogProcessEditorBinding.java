/*
 * Binds the process-editor dialog layout, whose root is a LinearLayout. It exposes a
 * no-verification check box and the row that holds it, price and name inputs, and cancel, ok and
 * title labels drawn with BoldTextView. inflate reads R.layout.dialog_process_editor and then
 * calls bind, and bind can also take a tree inflated elsewhere. bind checks the seven child views
 * in declaration order and throws on the first one absent, so the fields are never null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogProcessEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoVerificationRequired;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etProcessName;

  /**
   * The row that contains the check box is kept separately from the check box, so callers can act
   * on the whole row, for example by changing its visibility, without touching the box's checked
   * state.
   */
  @NonNull
  public final LinearLayout llNoVerificationRequired;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind calls this constructor, after every view has been found and cast.
   */
  private DialogProcessEditorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNoVerificationRequired, @NonNull EditText etPrice,
      @NonNull EditText etProcessName, @NonNull LinearLayout llNoVerificationRequired,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvOk, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.cbNoVerificationRequired = cbNoVerificationRequired;
    this.etPrice = etPrice;
    this.etProcessName = etProcessName;
    this.llNoVerificationRequired = llNoVerificationRequired;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and never attaches; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; the explicit addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.dialog_process_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessEditorBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return, so the code after the block runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.cb_no_verification_required;
      CheckBox cbNoVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (cbNoVerificationRequired == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_process_name;
      EditText etProcessName = ViewBindings.findChildViewById(rootView, id);
      if (etProcessName == null) {
        break missingId;
      }

      id = R.id.ll_no_verification_required;
      LinearLayout llNoVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (llNoVerificationRequired == null) {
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
      // The title is looked up as BoldTextView, like the cancel and ok labels. A plain TextView
      // under this id would fail the cast rather than the null check.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a tree whose root is a LinearLayout; any
      // other root throws ClassCastException.
      return new DialogProcessEditorBinding((LinearLayout) rootView, cbNoVerificationRequired,
          etPrice, etProcessName, llNoVerificationRequired, tvCancel, tvOk, tvTitle);
    }
    // id still holds the failed lookup. If et_price were missing, the message would name et_price
    // and no later view would be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
