/*
 * Fills PayTypeActivity's topBar and rvReceiveWay from the inflated source view in the constructor
 * and nulls them in unbind; a missing view ID or a view of the wrong type makes the constructor
 * throw.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  public PayTypeActivity_ViewBinding(PayTypeActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.rvReceiveWay = Utils.findRequiredViewAsType(source, R.id.rv_receive_way, "field 'rvReceiveWay'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    // Nulling this.target below makes a second unbind call fail here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvReceiveWay = null;
  }
}
