/*
 * Assigns the presenter's settingManager and printerManager from Dagger providers. injectMembers
 * takes one value from each provider and writes the field directly, which needs both fields to
 * stay non-private and in this package.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloudPrinterPresenter_MembersInjector implements MembersInjector<CloudPrinterPresenter> {
  private final Provider<CorporationManager> settingManagerProvider;
  private final Provider<PrintManager> printerManagerProvider;

  public CloudPrinterPresenter_MembersInjector(Provider<CorporationManager> settingManagerProvider, Provider<PrintManager> printerManagerProvider) {
    this.settingManagerProvider = settingManagerProvider;
    this.printerManagerProvider = printerManagerProvider;
  }

  @Override
  public void injectMembers(CloudPrinterPresenter instance) {
    injectSettingManager(instance, settingManagerProvider.get());
    injectPrinterManager(instance, printerManagerProvider.get());
  }


  public static void injectSettingManager(CloudPrinterPresenter instance, CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }
    public static void injectPrinterManager(CloudPrinterPresenter instance, PrintManager printerManager) {
    instance.printerManager = printerManager;
  }
}
