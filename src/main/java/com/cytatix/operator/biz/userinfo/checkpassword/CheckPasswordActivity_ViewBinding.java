/*
 * Binds a CheckPasswordActivity to its layout. Four views become fields, and clicks on the login
 * text and the forgot-password text both go to the activity's single onViewCLick, which receives
 * the tapped view. The click sources are kept in their own fields, so unbind can remove the
 * listeners after it clears the activity's fields.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class CheckPasswordActivity_ViewBinding implements Unbinder {
  private CheckPasswordActivity target;

  private View tvLoginView;

  private View tvForgetPasswordView;

  public CheckPasswordActivity_ViewBinding(CheckPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewCLick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops clicks that follow an accepted one too quickly. A fast double
    // tap on login therefore yields one onViewCLick call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The forgot-password text has no field on the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewCLick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPassword = null;
    target.tvLogin = null;
    target.ivUserHead = null;
    target.tvUserName = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
