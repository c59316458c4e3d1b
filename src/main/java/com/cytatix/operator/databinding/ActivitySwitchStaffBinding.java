/*
 * Binds the activity_switch_staff layout by looking up thirty-two child views once and storing
 * them, together with the LinearLayout root, in public final fields. The fields mix text, edit,
 * image, container, list and scroll views, and each field's declared type is also the class the
 * matching view must have. inflate leads to bind, and bind alone builds instances through the
 * private constructor after every lookup succeeds, so a returned object never carries a null
 * field. The class keeps no other state and sets no text, adapter or listener on any view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

/**
 * Binds activity_switch_staff; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivitySwitchStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one id without a type prefix; because it is looked up as a TextView, the view with id
   * agree must be a TextView or a subclass.
   */
  @NonNull
  public final TextView agree;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPassword;

  /**
   * Declared as ClearableEditText rather than EditText, so the view with id et_search must be of
   * that class or a subclass; a plain EditText there makes bind throw ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCorporationLogo;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivRememberPassword;

  @NonNull
  public final ImageView ivStaffLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRememberPassword;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCheckCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlStaff;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvStaff;

  /**
   * Typed as NestedScrollView, so a plain ScrollView carrying id scroll_view would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCorporationName;

  @NonNull
  public final TextView tvCropExit;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvStaffAccount;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Typed as plain View, so any view class carrying id v_select_staff satisfies bind, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View vSelectStaff;

  /**
   * Thirty-three positional parameters, eleven of them TextView, seven ImageView and five
   * LinearLayout counting the root, so a misordered pair of the same type compiles and silently
   * wires a field to the wrong view; keep this order in step with the call at the end of bind.
   */
  private ActivitySwitchStaffBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull EditText etCheckCode, @NonNull EditText etPassword,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivAgree, @NonNull ImageView ivClear,
      @NonNull ImageView ivCorporationLogo, @NonNull ImageView ivDrop,
      @NonNull ImageView ivRememberPassword, @NonNull ImageView ivStaffLogo,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llForgetPassword, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llRememberPassword, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlCheckCode, @NonNull RelativeLayout rlPassword,
      @NonNull RelativeLayout rlStaff, @NonNull RecyclerView rvStaff,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCorporationName,
      @NonNull TextView tvCropExit, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvLogin, @NonNull TextView tvReload,
      @NonNull TextView tvStaffAccount, @NonNull TextView tvStaffName,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvVersionName,
      @NonNull View vSelectStaff) {
    this.rootView = rootView;
    this.agree = agree;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.etSearch = etSearch;
    this.ivAgree = ivAgree;
    this.ivClear = ivClear;
    this.ivCorporationLogo = ivCorporationLogo;
    this.ivDrop = ivDrop;
    this.ivRememberPassword = ivRememberPassword;
    this.ivStaffLogo = ivStaffLogo;
    this.ivWechat = ivWechat;
    this.llAccount = llAccount;
    this.llForgetPassword = llForgetPassword;
    this.llPassword = llPassword;
    this.llRememberPassword = llRememberPassword;
    this.rlAccount = rlAccount;
    this.rlCheckCode = rlCheckCode;
    this.rlPassword = rlPassword;
    this.rlStaff = rlStaff;
    this.rvStaff = rvStaff;
    this.scrollView = scrollView;
    this.tvCorporationName = tvCorporationName;
    this.tvCropExit = tvCropExit;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvLogin = tvLogin;
    this.tvReload = tvReload;
    this.tvStaffAccount = tvStaffAccount;
    this.tvStaffName = tvStaffName;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersionName = tvVersionName;
    this.vSelectStaff = vSelectStaff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which is the view to attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivitySwitchStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout_ attributes are not applied for lack of
    // a parent to build params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; a call
    // returning parent would hand bind the wrong view. A non-null parent still lends the root its
    // layout params, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_switch_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchStaffBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // If the first thirty-one lookups succeed and v_select_staff is absent, id ends as
    // R.id.v_select_staff and the message names it; with several views absent, only the
    // alphabetically first is reported.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // Both password-style fields are typed as EditText, so any EditText subclass in the layout
      // passes here.
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_corporation_logo;
      ImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_remember_password;
      ImageView ivRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivRememberPassword == null) {
        break missingId;
      }

      id = R.id.iv_staff_logo;
      ImageView ivStaffLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_forget_password;
      LinearLayout llForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_remember_password;
      LinearLayout llRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRememberPassword == null) {
        break missingId;
      }

      // rl_ ids are looked up as RelativeLayout and ll_ ids as LinearLayout; changing a
      // container's class in the layout needs the matching field and local type changed here, or
      // the assignment throws ClassCastException.
      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_check_code;
      RelativeLayout rlCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckCode == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_staff;
      RelativeLayout rlStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlStaff == null) {
        break missingId;
      }

      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.tv_crop_exit;
      TextView tvCropExit = ViewBindings.findChildViewById(rootView, id);
      if (tvCropExit == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_staff_account;
      TextView tvStaffAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffAccount == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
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

      id = R.id.v_select_staff;
      // Any View is accepted here, so this check tests only that the id is present, not its class.
      View vSelectStaff = ViewBindings.findChildViewById(rootView, id);
      if (vSelectStaff == null) {
        break missingId;
      }

      // Reached only with all thirty-two locals non-null; argument order must match the
      // constructor's, and the root cast throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ActivitySwitchStaffBinding((LinearLayout) rootView, agree, etCheckCode, etPassword,
          etSearch, ivAgree, ivClear, ivCorporationLogo, ivDrop, ivRememberPassword, ivStaffLogo,
          ivWechat, llAccount, llForgetPassword, llPassword, llRememberPassword, rlAccount,
          rlCheckCode, rlPassword, rlStaff, rvStaff, scrollView, tvCorporationName, tvCropExit,
          tvForgetPassword, tvGetCheckCode, tvLogin, tvReload, tvStaffAccount, tvStaffName,
          tvTermsOfService, tvVersionName, vSelectStaff);
    }
    // getResourceName maps the int id back to its package:type/entry name through the resources of
    // the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
