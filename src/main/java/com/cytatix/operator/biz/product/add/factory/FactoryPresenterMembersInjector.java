/*
 * Member injection for FactoryPresenter that sets its productManager.
 */
package com.cytatix.operator.biz.product.add.factory;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class FactoryPresenterMembersInjector implements MembersInjector<FactoryPresenter> {
  @Override
  public void injectMembers(FactoryPresenter instance) {
    // Each call builds a new CorporationManager, so no two presenters share one.
    injectManager(instance, new CorporationManager());
  }

  public static void injectManager(FactoryPresenter instance, CorporationManager manager) {
    instance.productManager = manager;
  }
}
