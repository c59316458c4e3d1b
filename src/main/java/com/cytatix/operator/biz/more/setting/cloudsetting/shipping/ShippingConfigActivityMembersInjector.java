/*
 * Dagger members injector for ShippingConfigActivity. On each call, injectMembers takes a
 * SessionManager and then a ShippingPresenter from their providers, and stores them through the
 * static inject methods.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.shipping;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShippingConfigActivityMembersInjector implements MembersInjector<ShippingConfigActivity> {
  @Override
  public void injectMembers(ShippingConfigActivity instance) {
    injectSessionManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Providers are stored unresolved; nothing is fetched until injectMembers runs.
  public static MembersInjector<ShippingConfigActivity> create(
      Provider<SessionManager> managerProvider,
      Provider<ShippingPresenter> presenterProvider) {
    return new ShippingConfigActivityMembersInjector(managerProvider, presenterProvider);
  }

  // The SessionManager is stored in the activity field named shippingManager.
  public static void injectSessionManager(ShippingConfigActivity instance, SessionManager manager) {
    instance.shippingManager = manager;
  }

  public static void injectPresenter(ShippingConfigActivity instance,
      ShippingPresenter presenter) {
    instance.shippingConfigPresenter = presenter;
  }

  private final Provider<SessionManager> managerProvider;

  private final Provider<ShippingPresenter> presenterProvider;

  private ShippingConfigActivityMembersInjector(Provider<SessionManager> managerProvider,
      Provider<ShippingPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }
}
