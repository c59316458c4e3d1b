/*
 * Fills the activity's presenter field: injectMembers pulls a presenter from the provider and
 * passes it to the static injectPresenter, which assigns it.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClearSupplierDebtActivity_MembersInjector implements MembersInjector<ClearSupplierDebtActivity> {
  private final Provider<ClearSupplierDebtPresenter> presenterProvider;

  public ClearSupplierDebtActivity_MembersInjector(Provider<ClearSupplierDebtPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ClearSupplierDebtActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClearSupplierDebtActivity instance,
      ClearSupplierDebtPresenter presenter) {
    // Assigns the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
