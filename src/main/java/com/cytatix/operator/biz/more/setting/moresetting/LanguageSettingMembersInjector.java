/*
 * Puts a PrintManager from a provider into a LanguageSettingActivity's languageManager field.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanguageSettingMembersInjector implements MembersInjector<LanguageSettingActivity> {
  /**
   * Each injectMembers call asks this provider again, so whether activities share one PrintManager
   * depends on how the provider scopes it.
   */
  private final Provider<PrintManager> languageManagerProvider;

  public LanguageSettingMembersInjector(Provider<PrintManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public void injectMembers(LanguageSettingActivity instance) {
    // Exactly one get per injected activity.
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Writes the PrintManager straight into languageManager without any check, so a null is stored
   * as given.
   */
  public static void injectLanguageManager(LanguageSettingActivity instance,
      PrintManager languageManager) {
    instance.languageManager = languageManager;
  }
}
