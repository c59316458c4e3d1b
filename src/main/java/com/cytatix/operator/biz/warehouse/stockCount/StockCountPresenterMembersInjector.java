package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

/**
 * Fills serviceManager. This must run before loadWarehouses or loadSheets, because both
 * dereference it.
 */
public final class StockCountPresenterMembersInjector
    implements MembersInjector<StockCountPresenter2> {
  @Override
  public void injectMembers(StockCountPresenter2 instance) {
    // The manager instance comes from SessionManager2Factory on every injection.
    injectServiceManager(instance, SessionManager2Factory.newInstance());
  }

  public static void injectServiceManager(
      StockCountPresenter2 instance, SessionManager2 serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
