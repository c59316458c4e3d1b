/*
 * Bundles the thirteen views of the choose-login screen into one object whose fields are all
 * non-null: two EditText inputs, three ImageViews, three layout containers and five TextViews.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks each id up in a fixed order and breaks out at the first one not
 * found, then throws a NullPointerException naming it. Otherwise it casts the root to LinearLayout
 * and builds the object. Besides the root and these fields it keeps no state.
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

/**
 * Binds activity_choose_login; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityChooseLoginBinding implements ViewBinding {
  /**
   * The root given to bind, exposed through getRoot with its LinearLayout type kept, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  /**
   * Typed as EditText, so bind fails with ClassCastException if et_account names a plain TextView
   * in the layout.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordBack;

  @NonNull
  public final LinearLayout llPasswordLogin;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * bind has null-checked every argument before this runs; the constructor only stores them.
   */
  private ActivityChooseLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull ImageView ivAgree,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordBack,
      @NonNull LinearLayout llPasswordLogin, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvGetSmsCode,
      @NonNull TextView tvSwitch, @NonNull TextView tvTermsOfService,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.agree = agree;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAgree = ivAgree;
    this.ivPassword = ivPassword;
    this.ivPasswordBack = ivPasswordBack;
    this.llPasswordLogin = llPasswordLogin;
    this.llWechat = llWechat;
    this.rlPassword = rlPassword;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvSwitch = tvSwitch;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so that inflate returns the layout's own root; with true it
    // would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_choose_login, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLoginBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id the error reports: with both agree and tv_switch
      // missing, the message names agree.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_back;
      ImageView ivPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordBack == null) {
        break missingId;
      }

      id = R.id.ll_password_login;
      LinearLayout llPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLogin == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // All thirteen views are non-null by now. The root cast is the last check and throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityChooseLoginBinding((LinearLayout) rootView, agree, etAccount, etPassword,
          ivAgree, ivPassword, ivPasswordBack, llPasswordLogin, llWechat, rlPassword, tvGetSmsCode,
          tvSwitch, tvTermsOfService, tvVersionName);
    }
    // id holds the id whose lookup failed, because each assignment comes before its check and the
    // break skips the later assignments. getResourceName renders it as a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
