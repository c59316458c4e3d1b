/*
 * Dagger members injector for InStockOrderPlacingPresenter: injectMembers writes the
 * productManager field through the static helper, using the value the instance already holds,
 * because the presenter's constructor takes no arguments.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class InStockOrderPlacingPresenter_MembersInjector implements MembersInjector<InStockOrderPlacingPresenter> {

  @Override
  public void injectMembers(InStockOrderPlacingPresenter instance) {
    injectProductManager(instance, instance.productManager);
  }

  public static void injectProductManager(InStockOrderPlacingPresenter instance,
      ManagerRegistry productManager) {
    instance.productManager = productManager;
  }
}
