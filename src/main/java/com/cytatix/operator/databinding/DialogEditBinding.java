/*
 * Binds the dialog_edit layout to thirteen typed fields: a CheckBox, an EditText, two nested
 * LinearLayout containers, several TextView and BoldTextView labels and two plain View lines. bind
 * looks up each id beneath the root in field order and calls the private constructor only after
 * every lookup succeeds, so no public field is ever null on a returned binding. Both inflate
 * methods pass the inflated root, never the parent, to bind. A missing id raises a
 * NullPointerException carrying that id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogEditBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View lineExtraText;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llLlCheck;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvCheckHint;

  @NonNull
  public final TextView tvCheckValue;

  @NonNull
  public final TextView tvExtraText;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vUnderline;

  /**
   * Private and without checks of its own; it relies on bind having rejected every null before
   * calling it.
   */
  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull EditText etContent, @NonNull View lineExtraText, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llLlCheck, @NonNull BoldTextView tvCancel,
      @NonNull TextView tvCheckHint, @NonNull TextView tvCheckValue, @NonNull TextView tvExtraText,
      @NonNull BoldTextView tvOk, @NonNull TextView tvTip, @NonNull BoldTextView tvTitle,
      @NonNull View vUnderline) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.etContent = etContent;
    this.lineExtraText = lineExtraText;
    this.llCheck = llCheck;
    this.llLlCheck = llLlCheck;
    this.tvCancel = tvCancel;
    this.tvCheckHint = tvCheckHint;
    this.tvCheckValue = tvCheckValue;
    this.tvExtraText = tvExtraText;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; with true it would return
    // parent, and bind would then look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any inflation of this layout; the view must be a LinearLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line_extra_text;
      // Looked up as plain View, like v_underline below, so any view class under line_extra_text
      // passes.
      View lineExtraText = ViewBindings.findChildViewById(rootView, id);
      if (lineExtraText == null) {
        break missingId;
      }

      id = R.id.ll_check;
      // The result is cast to LinearLayout, so a view of another class under ll_check throws
      // ClassCastException rather than giving null.
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_ll_check;
      LinearLayout llLlCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLlCheck == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_hint;
      TextView tvCheckHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckHint == null) {
        break missingId;
      }

      id = R.id.tv_check_value;
      TextView tvCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckValue == null) {
        break missingId;
      }

      id = R.id.tv_extra_text;
      TextView tvExtraText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_underline;
      // Last check: reaching the constructor means all thirteen ids resolved. With only
      // v_underline absent, every earlier lookup succeeds and the message names v_underline.
      View vUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vUnderline == null) {
        break missingId;
      }

      return new DialogEditBinding((LinearLayout) rootView, cbCheck, etContent, lineExtraText,
          llCheck, llLlCheck, tvCancel, tvCheckHint, tvCheckValue, tvExtraText, tvOk, tvTip,
          tvTitle, vUnderline);
    }
    // getResourceName gives the package:type/entry form of the numeric id, so the message reads as
    // a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
