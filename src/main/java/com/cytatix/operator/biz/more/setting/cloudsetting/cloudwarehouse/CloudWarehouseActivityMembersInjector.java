/*
 * Dagger members injector that fills CloudWarehouseActivity's presenter and corporation manager
 * fields from two providers. injectMembers asks each provider for an instance on every call,
 * presenter first. The static inject methods write the package-visible fields directly, so they
 * can also be used on their own.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudWarehouseActivityMembersInjector implements MembersInjector<CloudWarehouseActivity> {
  @Override
  public void injectMembers(CloudWarehouseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCorporationManager(instance, managerProvider.get());
  }

  // This is the only way to build one, since the constructor is private. The providers are kept
  // unresolved until injectMembers runs.
  public static MembersInjector<CloudWarehouseActivity> create(
      Provider<CloudWarehousePresenterImpl> presenterProvider,
      Provider<CorporationManager> managerProvider) {
    return new CloudWarehouseActivityMembersInjector(presenterProvider, managerProvider);
  }

  public static void injectPresenter(CloudWarehouseActivity instance,
      CloudWarehousePresenterImpl presenter) {
    instance.cloudWarehousePresenter = presenter;
  }

  public static void injectCorporationManager(CloudWarehouseActivity instance, CorporationManager manager) {
    instance.corporationManager = manager;
  }

  private final Provider<CloudWarehousePresenterImpl> presenterProvider;

  private final Provider<CorporationManager> managerProvider;

  private CloudWarehouseActivityMembersInjector(
      Provider<CloudWarehousePresenterImpl> presenterProvider,
      Provider<CorporationManager> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }
}
