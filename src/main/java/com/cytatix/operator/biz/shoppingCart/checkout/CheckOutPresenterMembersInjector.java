/*
 * Fills the three injected manager fields of a CheckOutPresenter, taking one value from each
 * constructor-supplied provider per injectMembers call. Each static setter writes a single field
 * and can be used alone. The field a value lands in does not follow the setter's name: the
 * ManagerRegistry goes into managerFactory and the SessionManager into corpManager.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutPresenterMembersInjector
    implements MembersInjector<CheckOutPresenter> {
  /**
   * The providers are queried in the order shop, registry, session. No setter reads another field,
   * so no field depends on one set before it.
   */
  @Override
  public void injectMembers(CheckOutPresenter instance) {
    injectShopManager(instance, shopManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  private final Provider<CorporationManager> shopManagerProvider;

  private final Provider<ManagerRegistry> sessionManagerProvider;

  private final Provider<SessionManager> configManagerProvider;

  public CheckOutPresenterMembersInjector(
      Provider<CorporationManager> shopManagerProvider,
      Provider<ManagerRegistry> sessionManagerProvider,
      Provider<SessionManager> configManagerProvider) {

    this.shopManagerProvider = shopManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static void injectShopManager(
      CheckOutPresenter instance, CorporationManager shopManager) {
    instance.corpSettingManager = shopManager;
  }

  public static void injectSessionManager(
      CheckOutPresenter instance, ManagerRegistry managerRegistry) {
    instance.managerFactory = managerRegistry;
  }

  public static void injectConfigManager(
      CheckOutPresenter instance, SessionManager configManager) {
    instance.corpManager = configManager;
  }
}
