/*
 * Sets a FeiEPrintSettingActivity's printManager field from the PrintManager provider given at
 * construction, asking the provider once per injectMembers call.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class FeiEPrintSettingActivityMembersInjector implements MembersInjector<FeiEPrintSettingActivity> {
  private final Provider<PrintManager> printManagerProvider;

  public FeiEPrintSettingActivityMembersInjector(Provider<PrintManager> printManagerProvider) {
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(FeiEPrintSettingActivity instance) {
    injectPrintManager(instance, printManagerProvider.get());
  }

    /**
     * Static, so the field can also be set directly with a ready PrintManager, without going
     * through the provider.
     */
    public static void injectPrintManager(FeiEPrintSettingActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
