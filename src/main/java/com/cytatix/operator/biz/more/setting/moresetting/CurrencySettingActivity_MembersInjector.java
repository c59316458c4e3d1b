package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the field directly, so corporationManager must stay visible to this package.
 */
public final class CurrencySettingActivity_MembersInjector implements MembersInjector<CurrencySettingActivity> {
  private final Provider<CorpDataManager> corporationManagerProvider;

  public CurrencySettingActivity_MembersInjector(Provider<CorpDataManager> corporationManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(CurrencySettingActivity instance) {
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  public static void injectCorporationManager(CurrencySettingActivity instance,
      CorpDataManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
