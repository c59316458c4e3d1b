/*
 * Sets a PrintModeActivity's printerManager field from the PrintManager provider given at
 * construction, asking the provider once per injectMembers call.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PrintModeActivityMembersInjector implements MembersInjector<PrintModeActivity> {
  private final Provider<PrintManager> printerManagerProvider;

  public PrintModeActivityMembersInjector(Provider<PrintManager> printerManagerProvider) {
    this.printerManagerProvider = printerManagerProvider;
  }

  @Override
  public void injectMembers(PrintModeActivity instance) {
    injectPrintManager(instance, printerManagerProvider.get());
  }

    /**
     * Static, so printerManager can also be set directly with a ready PrintManager.
     */
    public static void injectPrintManager(PrintModeActivity instance, PrintManager printerManager) {
        instance.printerManager = printerManager;
    }
}
