package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Assigns stockOrderService directly; nothing checks the argument.
 */
public final class WarehousingPresenterMembersInjector implements MembersInjector<WarehousingPresenterImpl> {
  /**
   * <ul>
   * <li>{@link WarehousingPresenterImpl#stockOrderService}
   * </ul>
   */
  public static void injectService(WarehousingPresenterImpl instance,
      ManagerRegistry service) {
    instance.stockOrderService = service;
  }
}
