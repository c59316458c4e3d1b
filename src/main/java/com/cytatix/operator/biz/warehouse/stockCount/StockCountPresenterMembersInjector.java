package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Fills serviceManager. This must run before loadWarehouses or loadSheets, because both
 * dereference it.
 */
public final class StockCountPresenterMembersInjector
    implements MembersInjector<StockCountPresenter2> {
  @Override
  public void injectMembers(StockCountPresenter2 instance) {
    // The manager instance is the registry's single ManagerRegistry.
    injectServiceManager(instance, ManagerRegistry.getInstance());
  }

  public static void injectServiceManager(
      StockCountPresenter2 instance, ManagerRegistry serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
