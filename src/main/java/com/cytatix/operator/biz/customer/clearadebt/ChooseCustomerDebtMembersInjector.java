/*
 * Injector that sets the activity's package-visible presenter field, asking the provider for a
 * value on each injectMembers call; injectPresenter can also be called directly.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseCustomerDebtMembersInjector implements MembersInjector<ChooseCustomerDebtActivity> {
  private final Provider<ChooseCustomerDebtPresenter> presenterProvider;

  public ChooseCustomerDebtMembersInjector(Provider<ChooseCustomerDebtPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseCustomerDebtActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseCustomerDebtActivity instance,
      ChooseCustomerDebtPresenter presenter) {
    instance.presenter = presenter;
  }
}
