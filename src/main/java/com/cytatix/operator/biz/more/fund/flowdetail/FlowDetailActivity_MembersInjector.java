/*
 * Dagger members injector that fills four fields of a FlowDetailActivity from providers held since
 * construction. injectMembers asks each provider for a value on every call and passes it to a
 * static setter that assigns one package-visible field. Field names do not follow provider names:
 * the CorporationManager goes into storeManager and the SessionManager into featureManager.
 * Whether instances are shared between activities depends on how each provider is scoped.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlowDetailActivity_MembersInjector implements MembersInjector<FlowDetailActivity> {
  private final Provider<CorporationManager> payTypeManagerProvider;
  private final Provider<FlowDetailPresenterImpl> presenterProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<SessionManager> accountManagerProvider;

  public FlowDetailActivity_MembersInjector(Provider<CorporationManager> payTypeManagerProvider, Provider<FlowDetailPresenterImpl> presenterProvider, Provider<PrintManager> printManagerProvider, Provider<SessionManager> accountManagerProvider) {
    this.payTypeManagerProvider = payTypeManagerProvider;
    this.presenterProvider = presenterProvider;
    this.printManagerProvider = printManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(FlowDetailActivity instance) {
    injectPayTypeManager(instance, payTypeManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * The setters are static so generated component code can inject single fields without building
   * this injector.
   */
  public static void injectPayTypeManager(FlowDetailActivity instance,
      CorporationManager payTypeManager) {
    instance.storeManager = payTypeManager;
  }

  public static void injectPresenter(FlowDetailActivity instance,
      FlowDetailPresenterImpl presenter) {
    instance.flowDetailPresenter = presenter;
  }

  public static void injectPrintManager(FlowDetailActivity instance,
      PrintManager printManager) {
    instance.printManager = printManager;
  }

  public static void injectAccountManager(FlowDetailActivity instance,
      SessionManager accountManager) {
    // The SessionManager provider feeds the featureManager field.
    instance.featureManager = accountManager;
  }
}
