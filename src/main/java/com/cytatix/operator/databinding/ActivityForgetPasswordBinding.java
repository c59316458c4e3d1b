/*
 * Binds activity_forget_password by finding eight views by id under the LinearLayout root and
 * keeping them as final fields: three EditTexts, an ImageView, three TextViews and a plain View.
 * inflate creates the tree and calls bind, which looks the eight ids up in field order. bind
 * returns a binding only if each id resolves, and otherwise throws for the first one absent. The
 * fields are set once, so they keep pointing at these view objects even if the tree is later
 * changed.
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

/**
 * Binds activity_forget_password; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivSelectAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCheckCode;

  /**
   * Typed as plain View, so a view of any class with id view_line passes bind without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckCode, @NonNull EditText etPassword1, @NonNull EditText etPassword2,
      @NonNull ImageView ivSelectAccount, @NonNull TextView tvAccount, @NonNull TextView tvCommit,
      @NonNull TextView tvGetCheckCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivSelectAccount = ivSelectAccount;
    this.tvAccount = tvAccount;
    this.tvCommit = tvCommit;
    this.tvGetCheckCode = tvGetCheckCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive the root's LayoutParams; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookup order is et_check_code, et_password1, et_password2, iv_select_account, tv_account,
    // tv_commit, tv_get_check_code, view_line. With et_password2 absent, the first two are found,
    // id holds et_password2 at the break, and the five later ids go unchecked.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_select_account;
      ImageView ivSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, etCheckCode, etPassword1,
          etPassword2, ivSelectAccount, tvAccount, tvCommit, tvGetCheckCode, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which both inflate overloads pass on to their callers
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
