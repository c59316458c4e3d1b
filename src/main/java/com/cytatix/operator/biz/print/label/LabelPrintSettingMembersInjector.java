/*
 * Dagger members injector that fills the label print settings activity's corporationManager and
 * printManager fields from two providers. injectMembers takes one instance from each provider on
 * every call and passes it to the static setters, which can also be called directly on an already
 * built activity.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LabelPrintSettingMembersInjector implements MembersInjector<LabelPrintSettingActivity> {
  private final Provider<CorporationManager> settingsManagerProvider;
  private final Provider<PrintManager> productManagerProvider;

  public LabelPrintSettingMembersInjector(Provider<CorporationManager> settingsManagerProvider, Provider<PrintManager> productManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(LabelPrintSettingActivity instance) {
    // The settings manager goes in before the print manager; what each get() returns depends on
    // how the provider is bound.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }


    public static void injectSettingsManager(LabelPrintSettingActivity instance, CorporationManager settingsManager) {
        instance.corporationManager = settingsManager;
    }

    public static void injectProductManager(LabelPrintSettingActivity instance, PrintManager productManager) {
        instance.printManager = productManager;
    }
}
