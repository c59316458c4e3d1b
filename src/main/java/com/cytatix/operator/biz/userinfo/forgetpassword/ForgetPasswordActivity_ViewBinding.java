/*
 * Wires a ForgetPasswordActivity to its layout. The three inputs, the account text and a divider
 * view become fields, and the commit text, the get-check-code text and the select-account icon all
 * send clicks to onViewClick. Those three views are both fields and click sources: each is fetched
 * once and then cast, and the same View is kept here so its listener can be removed. unbind first
 * nulls the activity's eight fields, then detaches the three listeners, and throws if it is called
 * again.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View tvCommitView;

  private View tvGetCheckCodeView;

  private View ivSelectAccountView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first view that is missing or of the wrong type throws,
    // leaving the activity's later fields unset.
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    tvGetCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The divider is bound as a plain View with no cast, so any view type under R.id.view_line is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_select_account, "field 'ivSelectAccount' and method 'onViewClick'");
    target.ivSelectAccount = Utils.castView(view, R.id.iv_select_account, "field 'ivSelectAccount'", ImageView.class);
    ivSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPassword1 = null;
    target.etPassword2 = null;
    target.etCheckCode = null;
    target.tvCommit = null;
    target.tvGetCheckCode = null;
    target.tvAccount = null;
    target.viewLine = null;
    target.ivSelectAccount = null;

    // Listeners are removed through the stored View references rather than through the activity's
    // fields, because those fields are already null at this point.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvGetCheckCodeView.setOnClickListener(null);
    tvGetCheckCodeView = null;
    ivSelectAccountView.setOnClickListener(null);
    ivSelectAccountView = null;
  }
}
