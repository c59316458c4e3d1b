/*
 * Holds one provider per dependency. injectMembers draws a PrintManager and a SessionManager and
 * writes them into the activity through two static helpers, which callers can also use with
 * instances they already hold.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets two fields on PreviewTemplateNewActivity: printService from the PrintManager provider and
 * userManager from the SessionManager provider.
 */
public final class PreviewTemplateNewActivityMembersInjector implements MembersInjector<PreviewTemplateNewActivity> {
  private final Provider<PrintManager> printServiceProvider;

  private final Provider<SessionManager> userManagerProvider;

  public PreviewTemplateNewActivityMembersInjector(Provider<PrintManager> printServiceProvider,
      Provider<SessionManager> userManagerProvider) {
    this.printServiceProvider = printServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(PreviewTemplateNewActivity instance) {
    // PrintManager is requested and assigned before SessionManager; each provider is queried once
    // per call.
    injectPrintTemplateManager(instance, printServiceProvider.get());
    injectPreviewTemplateManager(instance, userManagerProvider.get());
  }

  public static void injectPrintTemplateManager(PreviewTemplateNewActivity instance,
      PrintManager printService) {
    instance.printService = printService;
  }

  /**
   * Assigns the SessionManager to userManager; this is a direct write, so the field must not be
   * private.
   */
  public static void injectPreviewTemplateManager(PreviewTemplateNewActivity instance,
      SessionManager userManager) {
    instance.userManager = userManager;
  }
}
