/*
 * Holds typed references to the views of the phone-login layout, so callers can reach them without
 * repeated lookups. The inflate methods build R.layout.activity_phone_login and pass the resulting
 * root to bind. bind looks up the fourteen child views by id and either builds the holder or
 * throws, naming the first id it could not find. The constructor is private, so every instance
 * comes through bind.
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
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts whatever view it is given to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final ImageView ivNumber1;

  @NonNull
  public final ImageView ivNumber2;

  @NonNull
  public final ImageView ivNumber3;

  @NonNull
  public final ImageView ivNumber4;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final NumberTextView tvNumber1;

  @NonNull
  public final NumberTextView tvNumber2;

  @NonNull
  public final NumberTextView tvNumber3;

  @NonNull
  public final NumberTextView tvNumber4;

  /**
   * Only stores the references and runs no checks, relying on bind to have rejected every null
   * before calling it.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheckCode,
      @NonNull ImageView ivNumber1, @NonNull ImageView ivNumber2, @NonNull ImageView ivNumber3,
      @NonNull ImageView ivNumber4, @NonNull LinearLayout llCode,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAccount, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvLogin, @NonNull NumberTextView tvNumber1,
      @NonNull NumberTextView tvNumber2, @NonNull NumberTextView tvNumber3,
      @NonNull NumberTextView tvNumber4) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.ivNumber1 = ivNumber1;
    this.ivNumber2 = ivNumber2;
    this.ivNumber3 = ivNumber3;
    this.ivNumber4 = ivNumber4;
    this.llCode = llCode;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvLogin = tvLogin;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used to call addView.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit that parent, while passing
    // false keeps the inflated root as the return value; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree matches this layout, not only one produced by
   * inflate, and searches below that view for each required id.
   */
  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and control breaks out of the
    // block, id still holds the id that was missing.
    int id;
    // Each break jumps past the return to the throw below; the block returns only when all
    // fourteen lookups succeed.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.iv_number1;
      ImageView ivNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber1 == null) {
        break missingId;
      }

      id = R.id.iv_number2;
      ImageView ivNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber2 == null) {
        break missingId;
      }

      id = R.id.iv_number3;
      ImageView ivNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber3 == null) {
        break missingId;
      }

      id = R.id.iv_number4;
      ImageView ivNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber4 == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.tv_number1;
      NumberTextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      NumberTextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number3;
      NumberTextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_number4;
      NumberTextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child view was found.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, etCheckCode, ivNumber1,
          ivNumber2, ivNumber3, ivNumber4, llCode, topBar, tvAccount, tvGetCheckCode, tvLogin,
          tvNumber1, tvNumber2, tvNumber3, tvNumber4);
    }
    // getResourceName returns the full name in package:type/entry form, so when tv_login is absent
    // the message ends with ":id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
