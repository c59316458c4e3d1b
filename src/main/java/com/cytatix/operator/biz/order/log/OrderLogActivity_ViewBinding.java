/*
 * Binds the order log activity's tab layout and sends taps on the back view to the activity's
 * setViewClicked. Only the back view is kept in a field, and only so that unbind can take its
 * listener off again. unbind clears the tab layout field, detaches and drops the back view, and
 * nulls the target, so a second call throws.
 */
package com.cytatix.operator.biz.order.log;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;

public class OrderLogActivity_ViewBinding implements Unbinder {
  private OrderLogActivity target;

  private View viewView;

  public OrderLogActivity_ViewBinding(final OrderLogActivity target, View source) {
    this.target = target;

    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setViewClicked'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the view.
    viewView.setOnClickListener(null);
    viewView = null;
  }
}
