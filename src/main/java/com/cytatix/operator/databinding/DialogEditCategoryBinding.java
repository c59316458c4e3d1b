/*
 * Holds typed references to the views of the dialog_edit_category layout, so callers reach each
 * child as a field instead of calling findViewById. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up every required ID in a fixed order
 * and constructs the instance only when all seventeen child views are found. The first absent ID
 * stops the lookup and is named in a NullPointerException. The root must be a LinearLayout, and
 * every field is non-null once an instance exists.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogEditCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in 2 and 3 come in parallel sets: an EditText, a delete ImageView, a line View,
   * an add LinearLayout and TextView, and content LinearLayout and RelativeLayout. bind requires
   * every one of them, so a layout that drops a set fails to bind.
   */
  @NonNull
  public final EditText etContent1;

  @NonNull
  public final EditText etContent2;

  @NonNull
  public final EditText etContent3;

  @NonNull
  public final ImageView ivDeleteEdit2;

  @NonNull
  public final ImageView ivDeleteEdit3;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAddEdit2;

  @NonNull
  public final LinearLayout llAddEdit3;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final RelativeLayout rlContent2;

  @NonNull
  public final RelativeLayout rlContent3;

  @NonNull
  public final TextView tvAddEdit2;

  @NonNull
  public final TextView tvAddEdit3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null; the constructor itself does no checking.
   */
  private DialogEditCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent1,
      @NonNull EditText etContent2, @NonNull EditText etContent3, @NonNull ImageView ivDeleteEdit2,
      @NonNull ImageView ivDeleteEdit3, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llAddEdit2, @NonNull LinearLayout llAddEdit3,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3,
      @NonNull RelativeLayout rlContent2, @NonNull RelativeLayout rlContent3,
      @NonNull TextView tvAddEdit2, @NonNull TextView tvAddEdit3, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etContent1 = etContent1;
    this.etContent2 = etContent2;
    this.etContent3 = etContent3;
    this.ivDeleteEdit2 = ivDeleteEdit2;
    this.ivDeleteEdit3 = ivDeleteEdit3;
    this.line2 = line2;
    this.line3 = line3;
    this.llAddEdit2 = llAddEdit2;
    this.llAddEdit3 = llAddEdit3;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.rlContent2 = rlContent2;
    this.rlContent3 = rlContent3;
    this.tvAddEdit2 = tvAddEdit2;
    this.tvAddEdit3 = tvAddEdit3;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to LinearLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes are not turned into
   * LayoutParams; the three-argument form with a parent applies them.
   */
  @NonNull
  public static DialogEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while a non-null
    // parent still supplies LayoutParams; attaching is done separately below so bind always
    // receives the root.
    View root = inflater.inflate(R.layout.dialog_edit_category, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCategoryBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, skipping the remaining
    // lookups and the constructor; the return is reached only when all lookups succeed.
    missingId: {
      id = R.id.et_content1;
      // findChildViewById searches rootView's descendants and is generic, so the result is cast to
      // EditText on assignment; a view with this ID of another class throws ClassCastException
      // rather than yielding null.
      EditText etContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent1 == null) {
        break missingId;
      }

      id = R.id.et_content2;
      EditText etContent2 = ViewBindings.findChildViewById(rootView, id);
      if (etContent2 == null) {
        break missingId;
      }

      id = R.id.et_content3;
      EditText etContent3 = ViewBindings.findChildViewById(rootView, id);
      if (etContent3 == null) {
        break missingId;
      }

      id = R.id.iv_delete_edit2;
      ImageView ivDeleteEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_edit3;
      ImageView ivDeleteEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEdit3 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_add_edit2;
      LinearLayout llAddEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddEdit2 == null) {
        break missingId;
      }

      id = R.id.ll_add_edit3;
      LinearLayout llAddEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (llAddEdit3 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_content3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.rl_content2;
      RelativeLayout rlContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.rl_content3;
      RelativeLayout rlContent3 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent3 == null) {
        break missingId;
      }

      id = R.id.tv_add_edit2;
      TextView tvAddEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEdit2 == null) {
        break missingId;
      }

      id = R.id.tv_add_edit3;
      TextView tvAddEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEdit3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root isn't a LinearLayout, even after
      // every child was found.
      return new DialogEditCategoryBinding((LinearLayout) rootView, etContent1, etContent2,
          etContent3, ivDeleteEdit2, ivDeleteEdit3, line2, line3, llAddEdit2, llAddEdit3,
          llContent2, llContent3, rlContent2, rlContent3, tvAddEdit2, tvAddEdit3, tvCancel, tvOk);
    }
    // getResourceName turns the saved int back into a full name of the form package:id/entry; if
    // et_content2 were absent, id would still hold R.id.et_content2 and the message would end in
    // id/et_content2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
