/*
 * Sets the activity's injected presenter and print manager from providers, one get() per field on
 * each injectMembers call. The static setters write the package-visible fields directly and can be
 * used one at a time.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCloudPrinterActivityMembersInjector implements MembersInjector<BindCloudPrinterActivity> {
  @Override
  public void injectMembers(BindCloudPrinterActivity instance) {
    // createPresenter returns the presenter set here, so this must run before the presenter is
    // requested.
    injectPresenter(instance, presenterImplProvider.get());
    injectCloudPrinterManager(instance, cloudPrinterManagerProvider.get());
  }

  private final Provider<BindCloudPrinterPresenterImpl> presenterImplProvider;

  private final Provider<PrintManager> cloudPrinterManagerProvider;

  public BindCloudPrinterActivityMembersInjector(
      Provider<BindCloudPrinterPresenterImpl> presenterImplProvider,
      Provider<PrintManager> cloudPrinterManagerProvider) {
    this.presenterImplProvider = presenterImplProvider;
    this.cloudPrinterManagerProvider = cloudPrinterManagerProvider;
  }

  public static void injectPresenter(BindCloudPrinterActivity instance,
      BindCloudPrinterPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }

  public static void injectCloudPrinterManager(BindCloudPrinterActivity instance,
      PrintManager cloudPrinterManager) {
    instance.cloudPrinterManager = cloudPrinterManager;
  }
}
