package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Assigns the presenter's settingManager and printerManager after construction, since the
 * constructor takes no arguments.
 */
public final class CloudPrinterPresenter_MembersInjector implements MembersInjector<CloudPrinterPresenter> {

  public static void injectSettingManager(CloudPrinterPresenter instance, CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }
    public static void injectPrinterManager(CloudPrinterPresenter instance, PrintManager printerManager) {
    instance.printerManager = printerManager;
  }
}
