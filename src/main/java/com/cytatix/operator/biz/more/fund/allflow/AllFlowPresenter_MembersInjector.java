package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllFlowPresenter_MembersInjector implements MembersInjector<AllFlowPresenter2> {
  private final Provider<CorporationManager> dataManagerProvider;
  private final Provider<FinanceManager> flowManagerProvider;

  public AllFlowPresenter_MembersInjector(Provider<CorporationManager> dataManagerProvider, Provider<FinanceManager> flowManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.flowManagerProvider = flowManagerProvider;
  }

  @Override
  public void injectMembers(AllFlowPresenter2 instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectFlowManager(instance, flowManagerProvider.get());
  }


  public static void injectDataManager(AllFlowPresenter2 instance, CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFlowManager(AllFlowPresenter2 instance, FinanceManager flowManager) {
    instance.flowManager = flowManager;
  }
}
