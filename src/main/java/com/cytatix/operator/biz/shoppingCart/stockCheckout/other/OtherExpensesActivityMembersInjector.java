/*
 * Sets the otherExpensesPresenter field of OtherExpensesActivity. injectMembers draws a presenter
 * from the provider on each call and passes it to the static injectHelper, which callers can also
 * use directly with a presenter of their own.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OtherExpensesActivityMembersInjector implements MembersInjector<OtherExpensesActivity> {
  private final Provider<OtherExpensesPresenterImpl> presenterProvider;

  public OtherExpensesActivityMembersInjector(Provider<OtherExpensesPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OtherExpensesActivity instance) {
    injectHelper(instance, presenterProvider.get());
  }

  public static void injectHelper(OtherExpensesActivity instance,
      OtherExpensesPresenterImpl presenter) {
    instance.otherExpensesPresenter = presenter;
  }
}
