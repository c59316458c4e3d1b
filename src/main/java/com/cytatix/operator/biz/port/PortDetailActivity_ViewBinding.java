/*
 * Binds thirteen views of the port detail layout into PortDetailActivity's fields and nulls all of
 * them on unbind. setupViews reads these fields depending on the port's status, so a missing view
 * surfaces here as an exception rather than as a null there. Like the other bindings, unbind may
 * run only once, because it clears its own target.
 */
package com.cytatix.operator.biz.port;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class PortDetailActivity_ViewBinding implements Unbinder {
  private PortDetailActivity target;

  public PortDetailActivity_ViewBinding(PortDetailActivity target, View source) {
    this.target = target;

    // Each call throws with the field's name if the id is absent from source or the view has
    // another class, so the layout and these field types must stay in step.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.tvPortName = Utils.findRequiredViewAsType(source, R.id.tv_port_name, "field 'tvPortName'", TextView.class);
    target.tvPortState = Utils.findRequiredViewAsType(source, R.id.tv_port_state, "field 'tvPortState'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvLastLoginStaff = Utils.findRequiredViewAsType(source, R.id.tv_last_login_staff, "field 'tvLastLoginStaff'", TextView.class);
    target.llLastLogin = Utils.findRequiredViewAsType(source, R.id.ll_last_login, "field 'llLastLogin'", LinearLayout.class);
    target.tvLastLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_last_login_time, "field 'tvLastLoginTime'", TextView.class);
    target.llLastLoginTime = Utils.findRequiredViewAsType(source, R.id.ll_last_login_time, "field 'llLastLoginTime'", LinearLayout.class);
    target.tvLastUserDevice = Utils.findRequiredViewAsType(source, R.id.tv_last_user_device, "field 'tvLastUserDevice'", TextView.class);
    target.llLastUserDevice = Utils.findRequiredViewAsType(source, R.id.ll_last_user_device, "field 'llLastUserDevice'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // line is bound without a type check because the field is a plain View, so any view with this
    // id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    PortDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.simpleTextActionBar = null;
    target.tvPortName = null;
    target.tvPortState = null;
    target.tvStartTime = null;
    target.tvExpireTime = null;
    target.tvLastLoginStaff = null;
    target.llLastLogin = null;
    target.tvLastLoginTime = null;
    target.llLastLoginTime = null;
    target.tvLastUserDevice = null;
    target.llLastUserDevice = null;
    target.ivIcon = null;
    target.line = null;
  }
}
