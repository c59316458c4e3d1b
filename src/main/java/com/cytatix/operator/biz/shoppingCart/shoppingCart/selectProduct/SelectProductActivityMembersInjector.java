package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class SelectProductActivityMembersInjector
    implements MembersInjector<SelectProductActivity> {
  /**
   * Writes the registry into sessionManager, so that field must be visible within this package.
   */
  public static void injectManager(SelectProductActivity instance, ManagerRegistry manager) {
    instance.sessionManager = manager;
  }
}
