/*
 * Dagger members injector for SupplierListPresenter. After construction it fills the presenter's
 * supplierManager field with the PrintManager obtained from the stored provider.
 */
package com.cytatix.operator.biz.supplier;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierListPresenterMembersInjector implements MembersInjector<SupplierListPresenter> {
  private final Provider<PrintManager> supplierManagerProvider;

  public SupplierListPresenterMembersInjector(Provider<PrintManager> supplierManagerProvider) {
    this.supplierManagerProvider = supplierManagerProvider;
  }

  @Override
  public void injectMembers(SupplierListPresenter instance) {
    injectSupplierManager(instance, supplierManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectSupplierManager(SupplierListPresenter instance,
      PrintManager supplierManager) {
    instance.supplierManager = supplierManager;
  }
}
