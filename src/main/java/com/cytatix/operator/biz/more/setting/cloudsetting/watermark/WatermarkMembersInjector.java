/*
 * Assigns WatermarkActivity's injected CorporationManager and WatermarkPresenter. injectMembers
 * pulls one value from each provider and passes it to static setters that write the fields
 * directly, so those fields must be package-visible.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WatermarkMembersInjector implements MembersInjector<WatermarkActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  public WatermarkMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<WatermarkPresenter> watermarkPresenterProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.watermarkPresenterProvider = watermarkPresenterProvider;
  }

  @Override
  public void injectMembers(WatermarkActivity instance) {
    // The corporation manager is set before the presenter. Providers are queried on every call,
    // and whether the instances are shared depends on their scope.
    injectCorpDataManager(instance, corporationManagerProvider.get());
    injectPresenter(instance, watermarkPresenterProvider.get());
  }

    public static void injectCorpDataManager(WatermarkActivity instance,
            CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPresenter(WatermarkActivity instance,
            WatermarkPresenter watermarkPresenter) {
        instance.watermarkPresenter = watermarkPresenter;
    }
}
