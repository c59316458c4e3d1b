/*
 * Fills a PaperSizeActivity's versionManager and printSettings fields from the two providers
 * passed to the constructor. injectMembers asks each provider once per call, setting
 * versionManager first.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PaperSizeActivityMembersInjector implements MembersInjector<PaperSizeActivity> {
  /**
   * Supplies a CorporationManager, which is stored in the activity's versionManager field.
   */
  private final Provider<CorporationManager> versionManagerProvider;
  private final Provider<PrintManager> printSettingsProvider;

  public PaperSizeActivityMembersInjector(Provider<CorporationManager> versionManagerProvider, Provider<PrintManager> printSettingsProvider) {
    this.versionManagerProvider = versionManagerProvider;
    this.printSettingsProvider = printSettingsProvider;
  }

  @Override
  public void injectMembers(PaperSizeActivity instance) {
    injectPrintConfig(instance, versionManagerProvider.get());
    injectPrintManager(instance, printSettingsProvider.get());
  }

    /**
     * Writes versionManager with the given CorporationManager.
     */
    public static void injectPrintConfig(PaperSizeActivity instance, CorporationManager versionManager) {
        instance.versionManager = versionManager;
    }

    /**
     * Writes printSettings with the given PrintManager.
     */
    public static void injectPrintManager(PaperSizeActivity instance, PrintManager printSettings) {
        instance.printSettings = printSettings;
    }
}
