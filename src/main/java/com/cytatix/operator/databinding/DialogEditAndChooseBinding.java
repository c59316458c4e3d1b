/*
 * Binds the dialog_edit_and_choose layout to six typed fields: an EditText, an ImageView, a plain
 * TextView and three BoldTextView views. Either inflate method inflates the layout and passes its
 * root to bind. bind looks the views up by id in a fixed order and only then builds the binding
 * through the private constructor. The first id that finds no view ends the lookup with a
 * NullPointerException carrying that id's resource name, so a returned binding never holds a null
 * field.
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

public final class DialogEditAndChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSelected;

  /**
   * tv_cancel, tv_ok and tv_title must inflate as BoldTextView; assigning a view of another class
   * to these typed locals in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogEditAndChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivSelected,
      @NonNull BoldTextView tvCancel, @NonNull TextView tvEnable, @NonNull BoldTextView tvOk,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSelected = ivSelected;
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
  public static DialogEditAndChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAndChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_edit_and_choose, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAndChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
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

      // If both tv_cancel and tv_ok were absent, the lookup would stop here and the message would
      // name tv_cancel, because checks run in this order.
      id = R.id.tv_cancel;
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogEditAndChooseBinding((LinearLayout) rootView, etContent, ivSelected,
          tvCancel, tvEnable, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
