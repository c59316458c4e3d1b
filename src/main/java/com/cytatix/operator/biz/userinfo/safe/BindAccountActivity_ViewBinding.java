/*
 * Binds a BindAccountActivity to its layout. The action bar, a change-bind container, the account
 * and check-code inputs, the current-account text and an icon are looked up by id and stored on
 * the activity. The get-check-code text and the commit text also act as click sources, both
 * forwarded to onViewCLick, and are kept here so unbind can detach them. unbind clears the fields,
 * then the listeners, and works only once.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View tvGetCheckCodeView;

  private View tvCommitView;

  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.llChangeBind = Utils.findRequiredViewAsType(source, R.id.ll_change_bind, "field 'llChangeBind'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // Both clickable views share one handler, so the activity can tell them apart only by the view
    // passed in, whose id is R.id.tv_get_check_code or R.id.tv_commit.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewCLick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    tvGetCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.tvCurrentAccount = Utils.findRequiredViewAsType(source, R.id.tv_current_account, "field 'tvCurrentAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewCLick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.ivBind = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBind'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // A second unbind finds the target null and throws instead of touching views that have already
    // been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBar = null;
    target.llChangeBind = null;
    target.etAccount = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.tvCurrentAccount = null;
    target.tvCommit = null;
    target.ivBind = null;

    // The activity's fields are cleared first, so the stored View references are the only way to
    // reach these listeners here.
    tvGetCheckCodeView.setOnClickListener(null);
    tvGetCheckCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
