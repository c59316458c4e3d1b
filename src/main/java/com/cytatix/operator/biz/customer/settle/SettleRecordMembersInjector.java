/*
 * Fills SettleRecordActivity's package-private presenter field from a Provider. It has no bearing
 * on when injection happens.
 */
package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettleRecordMembersInjector implements MembersInjector<SettleRecordActivity> {
  private final Provider<SettleListPresenter> presenterProvider;

  public SettleRecordMembersInjector(Provider<SettleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettleRecordActivity instance) {
    // Takes a value from the provider on each call, so whether injected activities share a
    // presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Being static and in the same package allows direct assignment to the package-private field.
     */
    public static void injectPresenter(SettleRecordActivity instance, SettleListPresenter presenter) {
        instance.presenter = presenter;
    }
}
