/*
 * Fills an ElectronicBillingTemplateSettingActivity's two manager fields from providers given at
 * construction. injectMembers asks each provider once per call and sets corporationManager before
 * printManager. Each static helper writes one field and can also be called on its own with a ready
 * value.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ElectronicBillingTemplateSettingActivityMembersInjector implements MembersInjector<ElectronicBillingTemplateSettingActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<PrintManager> printManagerProvider;

  public ElectronicBillingTemplateSettingActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<PrintManager> printManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(ElectronicBillingTemplateSettingActivity instance) {
    injectPrintConfig(instance, corporationManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }

    /**
     * Writes the activity's corporationManager field with the given CorporationManager.
     */
    public static void injectPrintConfig(ElectronicBillingTemplateSettingActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    /**
     * Writes printManager; injectMembers calls it after the corporationManager step.
     */
    public static void injectPrintManager(ElectronicBillingTemplateSettingActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
