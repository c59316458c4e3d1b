package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public final class AllFlowPresenter_MembersInjector implements MembersInjector<AllFlowPresenter2> {

  public static void injectDataManager(AllFlowPresenter2 instance, CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFlowManager(AllFlowPresenter2 instance, FinanceManager flowManager) {
    instance.flowManager = flowManager;
  }
}
