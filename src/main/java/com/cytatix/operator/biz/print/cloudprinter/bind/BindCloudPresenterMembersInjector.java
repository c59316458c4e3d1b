/*
 * Fills the three injected fields of BindCloudPrinterPresenterImpl from providers. injectMembers
 * takes one value from each provider, in the order print manager, request, session manager, and
 * hands each to a static setter. The setters can also be called on their own to set a single
 * field. They write the presenter's package-visible fields directly, which is why this class sits
 * in the same package.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCloudPresenterMembersInjector implements MembersInjector<BindCloudPrinterPresenterImpl> {
  private final Provider<PrintManager> cloudPrinterManagerProvider;

  private final Provider<BindCloudPrinterReq> requestProvider;

  private final Provider<SessionManager> userManagerProvider;

  public BindCloudPresenterMembersInjector(Provider<PrintManager> cloudPrinterManagerProvider,
      Provider<BindCloudPrinterReq> requestProvider, Provider<SessionManager> userManagerProvider) {
    this.cloudPrinterManagerProvider = cloudPrinterManagerProvider;
    this.requestProvider = requestProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(BindCloudPrinterPresenterImpl instance) {
    // Each call asks the providers again, so whether presenters share a request object depends on
    // that provider.
    injectCloudPrinterManager(instance, cloudPrinterManagerProvider.get());
    injectRequest(instance, requestProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectCloudPrinterManager(BindCloudPrinterPresenterImpl instance,
      PrintManager cloudPrinterManager) {
    instance.cloudPrinterManager = cloudPrinterManager;
  }

  public static void injectRequest(BindCloudPrinterPresenterImpl instance,
      BindCloudPrinterReq request) {
    instance.request = request;
  }

  public static void injectUserManager(BindCloudPrinterPresenterImpl instance,
      SessionManager userManager) {
    instance.userManager = userManager;
  }
}
