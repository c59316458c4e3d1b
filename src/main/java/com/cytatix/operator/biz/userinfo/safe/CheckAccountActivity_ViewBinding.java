/*
 * Binds a CheckAccountActivity to its layout. The action bar, the check-code input and the
 * current-account text are plain fields. The get-check-code, commit and other-account texts are
 * fields that also forward clicks to the activity's onViewCLick. The binding keeps its own
 * references to those three click sources, and unbind uses them to remove the listeners after it
 * nulls all six activity fields; unbind throws if it has already run.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class CheckAccountActivity_ViewBinding implements Unbinder {
  private CheckAccountActivity target;

  private View tvGetCheckCodeView;

  private View tvCommitView;

  private View tvOtherAccountView;

  public CheckAccountActivity_ViewBinding(CheckAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    target.tvCurrentAccount = Utils.findRequiredViewAsType(source, R.id.tv_current_account, "field 'tvCurrentAccount'", TextView.class);
    // The view is found once without a type, stored as a click source, and then cast. If the cast
    // fails, the error reports field 'tvGetCheckCode' for R.id.tv_get_check_code before any
    // listener is set on that view.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewCLick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    tvGetCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewCLick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_account, "field 'tvOtherAccount' and method 'onViewCLick'");
    target.tvOtherAccount = Utils.castView(view, R.id.tv_other_account, "field 'tvOtherAccount'", TextView.class);
    tvOtherAccountView = view;
    // Each anonymous listener calls onViewCLick on the target captured from the constructor
    // argument, not on this.target. It keeps working until its listener is removed, even after
    // this.target is null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBar = null;
    target.etCheckCode = null;
    target.tvCurrentAccount = null;
    target.tvGetCheckCode = null;
    target.tvCommit = null;
    target.tvOtherAccount = null;

    tvGetCheckCodeView.setOnClickListener(null);
    tvGetCheckCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvOtherAccountView.setOnClickListener(null);
    tvOtherAccountView = null;
  }
}
