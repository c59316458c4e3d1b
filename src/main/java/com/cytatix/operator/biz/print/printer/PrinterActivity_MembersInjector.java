/*
 * Fills PrinterActivity's injected fields from two providers. injectMembers pulls one instance
 * from each provider and assigns it through the static helpers.
 */
package com.cytatix.operator.biz.print.printer;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrinterActivity_MembersInjector implements MembersInjector<PrinterActivity> {
  private final Provider<PrinterViewModel> printerViewModelProvider;
  private final Provider<PrintManager> printerManagerProvider;

  public PrinterActivity_MembersInjector(Provider<PrinterViewModel> printerViewModelProvider, Provider<PrintManager> printerManagerProvider) {
    this.printerViewModelProvider = printerViewModelProvider;
    this.printerManagerProvider = printerManagerProvider;
  }

  @Override
  public void injectMembers(PrinterActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether instances are
    // shared.
    injectPrinterViewModel(instance, printerViewModelProvider.get());
    injectPrinterManager(instance, printerManagerProvider.get());
  }

  public static void injectPrinterViewModel(PrinterActivity instance, PrinterViewModel printerViewModel) {
    // The ViewModel is stored in the field named printerPresenter.
    instance.printerPresenter = printerViewModel;
  }

  public static void injectPrinterManager(PrinterActivity instance, PrintManager printerManager) {
    instance.printManager = printerManager;
  }
}
