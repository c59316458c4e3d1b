/*
 * Sets the port row's name, state and expiry text views from the row's root view, and nulls them
 * on unbind. A second unbind throws, since target is already null by then.
 */
package com.cytatix.operator.biz.port;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class PortAdapter$PortHolder_ViewBinding implements Unbinder {
  private PortAdapter.PortHolder target;

  /**
   * PortHolder's constructor reaches this through ButterKnife.bind, so each row holder gets its
   * own binding. A row layout missing any of these ids fails when the holder is built.
   */
  public PortAdapter$PortHolder_ViewBinding(PortAdapter.PortHolder target, View source) {
    this.target = target;

    target.tvPortName = Utils.findRequiredViewAsType(source, R.id.tv_port_name, "field 'tvPortName'", TextView.class);
    target.tvPortState = Utils.findRequiredViewAsType(source, R.id.tv_port_state, "field 'tvPortState'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PortAdapter.PortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvPortName = null;
    target.tvPortState = null;
    target.tvLastTime = null;
  }
}
