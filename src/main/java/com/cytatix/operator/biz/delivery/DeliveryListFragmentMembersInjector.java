/*
 * Injects three members into a delivery list fragment: a manager registry, its presenter and an
 * app config. injectMembers takes one instance from each provider stored at construction. It
 * passes each instance to a static setter that assigns a single field directly.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryListFragmentMembersInjector implements MembersInjector<DeliveryListFragment> {
  private final Provider<DeliveryListPresenter> presenterProvider;

  private final Provider<ManagerRegistry> settingManagerProvider;

  private final Provider<AppConfig> tipCheckerProvider;

  public DeliveryListFragmentMembersInjector(Provider<DeliveryListPresenter> presenterProvider,
      Provider<ManagerRegistry> settingManagerProvider, Provider<AppConfig> tipCheckerProvider) {
    this.presenterProvider = presenterProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.tipCheckerProvider = tipCheckerProvider;
  }

  @Override
  public void injectMembers(DeliveryListFragment instance) {
    injectSettingManager(instance, settingManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, tipCheckerProvider.get());
  }

  public static void injectSettingManager(DeliveryListFragment instance,
      ManagerRegistry settingManager) {
    // The registry goes into the fragment's deliveryManager field and, below, the config into
    // tipChecker; setter and field names differ, so trace uses by the field name.
    instance.deliveryManager = settingManager;
  }

  public static void injectPresenter(DeliveryListFragment instance,
      DeliveryListPresenter presenter) {
    instance.deliveryListPresenter = presenter;
  }

  public static void injectHelper(DeliveryListFragment instance, AppConfig tipChecker) {
    instance.tipChecker = tipChecker;
  }
}
