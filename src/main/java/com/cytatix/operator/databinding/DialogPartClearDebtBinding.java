/*
 * Binds the dialog_part_clear_debt layout, a LinearLayout root holding a NumberEditTextView, a
 * close image, a plain view, a NumberTextView and a save text view. Either inflate overload hands
 * the freshly inflated root to bind. bind finds the five children in order and builds the binding
 * only when all exist, throwing with the missing id's name otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;

public final class DialogPartClearDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so the only route to an instance is bind, which ensures none of the five views is
   * null.
   */
  private DialogPartClearDebtBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivClose,
      @NonNull View keyboardBottomLine, @NonNull NumberTextView tvDebt, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.tvDebt = tvDebt;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartClearDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartClearDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; parent, if present, only supplies
    // LayoutParams unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.dialog_part_clear_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartClearDebtBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups go et_price, iv_close, keyboard_bottom_line, tv_debt, tv_save. If only tv_save is
    // missing, four succeed and id ends as R.id.tv_save.
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogPartClearDebtBinding((LinearLayout) rootView, etPrice, ivClose,
          keyboardBottomLine, tvDebt, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
