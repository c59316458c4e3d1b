/*
 * Fills ReceiveOrderListFragment's receiveOrderListPresenter field with a ReceiveOrderPresenter
 * taken from a Provider.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiveOrderListFragment_MembersInjector implements MembersInjector<ReceiveOrderListFragment> {
  private final Provider<ReceiveOrderPresenter> presenterProvider;

  public ReceiveOrderListFragment_MembersInjector(Provider<ReceiveOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReceiveOrderListFragment instance) {
    // Calls get() on every injection, so whether presenters are shared depends on the binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReceiveOrderListFragment instance,
      ReceiveOrderPresenter presenter) {
    // Writes the field directly, so it must stay visible within this package.
    instance.receiveOrderListPresenter = presenter;
  }
}
