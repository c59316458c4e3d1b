/*
 * Implements MembersInjector for SplitOrderActivity: injectMembers routes through the static
 * injectPresenter, which writes a presenter into the activity's presenter field.
 */
package com.cytatix.operator.biz.order.splitOrder;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitOrderActivityMembersInjector implements MembersInjector<SplitOrderActivity> {
  @Override
  public void injectMembers(SplitOrderActivity instance) {
    injectPresenter(instance, (SplitOrderPresenter) instance.presenter);
  }

  public static void injectPresenter(SplitOrderActivity instance, SplitOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
