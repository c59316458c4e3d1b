package com.cytatix.operator.biz.print.printer;

import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so printerPresenter and printManager in PrinterActivity must stay
 * visible to this package.
 */
public final class PrinterActivity_MembersInjector implements MembersInjector<PrinterActivity> {
  public static void injectPrinterViewModel(PrinterActivity instance, PrinterViewModel printerViewModel) {
    instance.printerPresenter = printerViewModel;
  }

  public static void injectPrinterManager(PrinterActivity instance, PrintManager2 printerManager) {
    instance.printManager = printerManager;
  }
}
