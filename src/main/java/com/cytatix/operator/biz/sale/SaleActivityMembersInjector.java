/*
 * Sets SaleActivity's injected fields. injectMembers takes a ManagerRegistry and a SessionManager
 * from their providers on each call and assigns them through static helpers. Those helpers write
 * the package-visible fields directly.
 */
package com.cytatix.operator.biz.sale;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SaleActivityMembersInjector implements MembersInjector<SaleActivity> {
  private final Provider<ManagerRegistry> dataManagerProvider;
  private final Provider<SessionManager> userManagerProvider;

  public SaleActivityMembersInjector(Provider<ManagerRegistry> dataManagerProvider, Provider<SessionManager> userManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Being static, the helper can set one field alone on any instance; it must stay in this package
   * because the field has package access.
   */
  public static void injectDataManager(SaleActivity instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(SaleActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
