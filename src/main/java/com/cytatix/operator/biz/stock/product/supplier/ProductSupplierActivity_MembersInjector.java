/*
 * Dagger members injector that sets a ProductSupplierActivity's presenter field from a provider.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductSupplierActivity_MembersInjector implements MembersInjector<ProductSupplierActivity> {
  private final Provider<ProductSupplierPresenterImpl> presenterProvider;

  public ProductSupplierActivity_MembersInjector(Provider<ProductSupplierPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductSupplierActivity instance) {
    // The provider is asked once per injection; whether it yields a new presenter or a shared one
    // depends on how it is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes a ProductSupplierPresenterImpl straight into the productSupplierPresenter field, replacing any earlier
   * value.
   */
  public static void injectPresenter(ProductSupplierActivity instance,
      ProductSupplierPresenterImpl presenter) {
    instance.productSupplierPresenter = presenter;
  }
}
