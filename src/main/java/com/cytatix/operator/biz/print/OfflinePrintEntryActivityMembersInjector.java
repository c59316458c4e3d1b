/*
 * Fills an OfflinePrintEntryActivity's offlineOrderManager and printSettings fields from the two
 * providers passed to the constructor. injectMembers asks each provider once per call,
 * offlineOrderManager first. Each value goes to its static helper, which writes a single field.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import javax.inject.Named;

@SuppressWarnings("all")
public final class OfflinePrintEntryActivityMembersInjector implements MembersInjector<OfflinePrintEntryActivity> {
  private final Provider<OfflineOrderManager> offlineOrderManagerProvider;
  private final Provider<PrintManager> printSettingsProvider;

  public OfflinePrintEntryActivityMembersInjector(Provider<OfflineOrderManager> offlineOrderManagerProvider, Provider<PrintManager> printSettingsProvider) {
    this.offlineOrderManagerProvider = offlineOrderManagerProvider;
    this.printSettingsProvider = printSettingsProvider;
  }

  @Override
  public void injectMembers(OfflinePrintEntryActivity instance) {
    injectOfflinePrintManagerField(instance, offlineOrderManagerProvider.get());
    injectOfflineNamedPrintManager(instance, printSettingsProvider.get());
  }

    /**
     * Writes offlineOrderManager only; it can also be called directly with a ready instance.
     */
    public static void injectOfflinePrintManagerField(OfflinePrintEntryActivity instance,
                                                      OfflineOrderManager offlineOrderManager) {
        instance.offlineOrderManager = offlineOrderManager;
    }

    @Named("offline")
    public static void injectOfflineNamedPrintManager(OfflinePrintEntryActivity instance,
                                                      PrintManager printSettings) {
        instance.printSettings = printSettings;
    }
}
