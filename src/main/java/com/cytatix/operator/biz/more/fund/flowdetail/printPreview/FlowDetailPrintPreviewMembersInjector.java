/*
 * Fills the three injectable fields of FlowDetailPrintPreviewActivity from providers.
 * injectMembers takes one value from each provider, in the order presenter, PrintManager,
 * SessionManager. It hands each value to a static setter that assigns the activity field directly.
 * The static setters can also be called on their own with values that are already built.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlowDetailPrintPreviewMembersInjector implements MembersInjector<FlowDetailPrintPreviewActivity> {
  private final Provider<FlowDetailPrintPreviewPresenter> presenterProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public FlowDetailPrintPreviewMembersInjector(Provider<FlowDetailPrintPreviewPresenter> presenterProvider, Provider<PrintManager> printManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.printManagerProvider = printManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(FlowDetailPrintPreviewActivity instance) {
    // Each provider is asked exactly once per injectMembers call, so a provider that returns new
    // objects gives this activity its own instances.
    injectPresenter(instance, presenterProvider.get());
    injectPrintConfig(instance, printManagerProvider.get());
    injectDataManager(instance, sessionManagerProvider.get());
  }


  /**
   * Writes the field directly rather than through a setter, so the activity fields must stay
   * visible from this package and must not be final.
   */
  public static void injectPresenter(FlowDetailPrintPreviewActivity instance,
      FlowDetailPrintPreviewPresenter presenter) {
    instance.flowDetailPrintPreviewPresenter = presenter;
  }

  public static void injectPrintConfig(FlowDetailPrintPreviewActivity instance,
      PrintManager printManager) {
    instance.printManager = printManager;
  }

  public static void injectDataManager(FlowDetailPrintPreviewActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
