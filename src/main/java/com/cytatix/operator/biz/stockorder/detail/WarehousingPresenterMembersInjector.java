/*
 * Sets the single injectable field of WarehousingPresenterImpl, stockOrderService, to the
 * ManagerRegistry from its provider. injectMembers fetches one value per call and hands it to the
 * static setter, which assigns the field directly.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarehousingPresenterMembersInjector implements MembersInjector<WarehousingPresenterImpl> {
  private final Provider<ManagerRegistry> serviceProvider;

  public WarehousingPresenterMembersInjector(Provider<ManagerRegistry> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(WarehousingPresenterImpl instance) {
    injectService(instance, serviceProvider.get());
  }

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
