/*
 * Binds the activity_check_password layout, exposing an EditText, an ImageView and three TextViews
 * beneath a LinearLayout root. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up the five views by id in order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it returns the filled binding.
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
 * Binds activity_check_password; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCheckPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and unchecked; bind is its only caller and has already rejected null for each view.
   */
  private ActivityCheckPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull ImageView ivUserHead, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivUserHead = ivUserHead;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view the layout root, since
    // LayoutInflater.inflate with attach set returns parent instead.
    View root = inflater.inflate(R.layout.activity_check_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPasswordBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Example: a layout without tv_login passes et_password, iv_user_head and tv_forget_password,
    // then breaks with id equal to R.id.tv_login; tv_user_name is not checked.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only now is the root cast; a root of another class throws ClassCastException rather than
      // the missing-view exception.
      return new ActivityCheckPasswordBinding((LinearLayout) rootView, etPassword, ivUserHead,
          tvForgetPassword, tvLogin, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
