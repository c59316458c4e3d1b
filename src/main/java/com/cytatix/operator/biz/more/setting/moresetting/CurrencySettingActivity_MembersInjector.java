/*
 * Dagger members injector for CurrencySettingActivity. It keeps a provider of CorporationManager.
 * On each injectMembers call it gets an instance from that provider and assigns it straight into
 * the activity's corporationManager field through the static helper, so that field cannot be
 * private.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CurrencySettingActivity_MembersInjector implements MembersInjector<CurrencySettingActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;

  public CurrencySettingActivity_MembersInjector(Provider<CorporationManager> corporationManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(CurrencySettingActivity instance) {
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  public static void injectCorporationManager(CurrencySettingActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
