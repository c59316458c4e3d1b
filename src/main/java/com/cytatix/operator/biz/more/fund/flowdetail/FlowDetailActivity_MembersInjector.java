package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Assigns each injected field directly, so those fields in FlowDetailActivity must stay
 * non-private and in this package.
 */
public final class FlowDetailActivity_MembersInjector implements MembersInjector<FlowDetailActivity> {
  public static void injectPayTypeManager(FlowDetailActivity instance,
      CorpDataManager payTypeManager) {
    instance.payTypeManager = payTypeManager;
  }

  public static void injectPresenter(FlowDetailActivity instance,
      FlowDetailPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrintManager(FlowDetailActivity instance,
      PrintManager2 printManager) {
    instance.printManager = printManager;
  }

  public static void injectAccountManager(FlowDetailActivity instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }
}
