package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

public final class LanguageSettingMembersInjector implements MembersInjector<LanguageSettingActivity> {
  /**
   * Writes the PrintManager2 straight into languageManager without any check, so a null is stored
   * as given.
   */
  public static void injectLanguageManager(LanguageSettingActivity instance,
      PrintManager2 languageManager) {
    instance.languageManager = languageManager;
  }
}
