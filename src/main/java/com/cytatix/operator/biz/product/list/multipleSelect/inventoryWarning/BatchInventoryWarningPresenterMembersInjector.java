/*
 * Sets the ProductManager field of a BatchInventoryWarningPresenter. The provider is held and
 * queried on every injectMembers call, so each presenter gets whatever instance the provider
 * returns at that moment; injectProductManager is the static step that does the assignment.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import com.cytatix.operator.manager.ProductManager;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class BatchInventoryWarningPresenterMembersInjector implements MembersInjector<BatchInventoryWarningPresenter> {

  private final Provider<ProductManager> productManagerProvider;

  public BatchInventoryWarningPresenterMembersInjector(Provider<ProductManager> productManagerProvider) {
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(BatchInventoryWarningPresenter instance) {
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectProductManager(BatchInventoryWarningPresenter instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }
}
