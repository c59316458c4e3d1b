package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns each injected field directly, so those fields in FlowDetailActivity must stay
 * non-private and in this package.
 */
public final class FlowDetailActivity_MembersInjector implements MembersInjector<FlowDetailActivity> {
  private final Provider<CorpDataManager> payTypeManagerProvider;
  private final Provider<FlowDetailPresenterImpl> presenterProvider;
  private final Provider<PrintManager2> printManagerProvider;
  private final Provider<SessionManager> accountManagerProvider;

  public FlowDetailActivity_MembersInjector(Provider<CorpDataManager> payTypeManagerProvider, Provider<FlowDetailPresenterImpl> presenterProvider, Provider<PrintManager2> printManagerProvider, Provider<SessionManager> accountManagerProvider) {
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

  public static void injectPayTypeManager(FlowDetailActivity instance,
      CorpDataManager payTypeManager) {
    instance.storeManager = payTypeManager;
  }

  public static void injectPresenter(FlowDetailActivity instance,
      FlowDetailPresenterImpl presenter) {
    instance.flowDetailPresenter = presenter;
  }

  public static void injectPrintManager(FlowDetailActivity instance,
      PrintManager2 printManager) {
    instance.printManager = printManager;
  }

  public static void injectAccountManager(FlowDetailActivity instance,
      SessionManager accountManager) {
    instance.featureManager = accountManager;
  }
}
