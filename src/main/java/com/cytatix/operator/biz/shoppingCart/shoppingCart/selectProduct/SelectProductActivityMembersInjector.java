/*
 * Fills the injected field of a SelectProductActivity: injectMembers takes one ManagerRegistry
 * from the provider on every call and hands it to the static injectManager, which stores it in the
 * activity's sessionManager field.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectProductActivityMembersInjector
    implements MembersInjector<SelectProductActivity> {
  private final Provider<ManagerRegistry> managerProvider;

  public SelectProductActivityMembersInjector(Provider<ManagerRegistry> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SelectProductActivity instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(SelectProductActivity instance, ManagerRegistry manager) {
    instance.sessionManager = manager;
  }
}
