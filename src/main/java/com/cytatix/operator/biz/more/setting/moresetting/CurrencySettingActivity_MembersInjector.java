package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so corporationManager must stay visible to this package.
 */
public final class CurrencySettingActivity_MembersInjector implements MembersInjector<CurrencySettingActivity> {
  public static void injectCorporationManager(CurrencySettingActivity instance,
      CorpDataManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
