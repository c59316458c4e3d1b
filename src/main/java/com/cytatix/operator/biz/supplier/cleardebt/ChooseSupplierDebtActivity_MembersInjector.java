/*
 * Fills the activity's presenter field: injectMembers takes a new presenter from the provider and
 * hands it to the static injectPresenter, which writes the field.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseSupplierDebtActivity_MembersInjector implements
    MembersInjector<ChooseSupplierDebtActivity> {
  private final Provider<ChooseSupplierDebtPresenter> presenterProvider;

  public ChooseSupplierDebtActivity_MembersInjector(Provider<ChooseSupplierDebtPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseSupplierDebtActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseSupplierDebtActivity instance,
      ChooseSupplierDebtPresenter presenter) {
    // Writes the field directly, so injectedPresenter must stay visible within this package.
    instance.injectedPresenter = presenter;
  }
}
