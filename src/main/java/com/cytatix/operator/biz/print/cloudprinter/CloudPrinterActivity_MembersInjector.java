/*
 * Fills the three @Inject fields of CloudPrinterActivity from Dagger providers: injectMembers
 * takes one value from each provider and assigns it through the static inject methods. Because
 * those methods write the fields directly, the fields must stay non-private and in this package.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloudPrinterActivity_MembersInjector implements MembersInjector<CloudPrinterActivity> {
  private final Provider<CloudPrinterPresenter> presenterProvider;
  private final Provider<PrintManager> printerManagerProvider;
  private final Provider<SessionManager> userManagerProvider;

  public CloudPrinterActivity_MembersInjector(Provider<CloudPrinterPresenter> presenterProvider, Provider<PrintManager> printerManagerProvider, Provider<SessionManager> userManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.printerManagerProvider = printerManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(CloudPrinterActivity instance) {
    // The presenter goes into cloudPrinterPresenter, the field createPresenter returns, so
    // injection must happen before the base class asks for the presenter.
    injectPresenter(instance, presenterProvider.get());
    injectPrinterManager(instance, printerManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }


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
