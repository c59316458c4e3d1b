/*
 * Binds the phone login screen: it finds the account and check-code inputs, plus the
 * get-check-code text and the bind button, which are stored in fields and also wired to the
 * activity's onViewClick. The constructor needs a source view whose layout already contains every
 * id, and unbind reverses every field assignment and listener.
 */
package com.cytatix.operator.biz.login.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View checkCodeView;

  private View bindButtonView;

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // findRequiredView fetches the view once and castView then checks its type for the field, so
    // one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvCheckCode' and method 'onViewClick'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvCheckCode'", TextView.class);
    checkCodeView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a burst of
    // taps does not fire several requests for a check code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCheckCode = null;
    target.tvCheckCode = null;
    target.btnBind = null;

    // The listeners hold the final target, so detaching them lets the activity be released once it
    // is unbound.
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
