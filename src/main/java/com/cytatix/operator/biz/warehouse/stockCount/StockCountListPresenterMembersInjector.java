/*
 * Dagger members injector for StockCountListPresenter: injectMembers gets the registry from
 * ManagerRegistry.getInstance() and stores it through injectServiceManager.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class StockCountListPresenterMembersInjector
    implements MembersInjector<StockCountListPresenter> {
  @Override
  public void injectMembers(StockCountListPresenter instance) {
    // The manager instance is the registry's single ManagerRegistry.
    injectServiceManager(instance, ManagerRegistry.getInstance());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the
   * presenter's package.
   */
  public static void injectServiceManager(
      StockCountListPresenter instance, ManagerRegistry serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
