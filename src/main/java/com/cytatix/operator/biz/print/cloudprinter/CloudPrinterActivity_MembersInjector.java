package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public final class CloudPrinterActivity_MembersInjector implements MembersInjector<CloudPrinterActivity> {

  public static void injectPresenter(CloudPrinterActivity instance, CloudPrinterPresenter presenter) {
    instance.cloudPrinterPresenter = presenter;
  }
    public static void injectPrinterManager(CloudPrinterActivity instance, PrintManager printerManager) {
    instance.printerManager = printerManager;
  }
    public static void injectUserManager(CloudPrinterActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
