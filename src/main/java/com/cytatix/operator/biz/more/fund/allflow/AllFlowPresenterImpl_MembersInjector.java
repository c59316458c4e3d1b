/*
 * Sets the presenter's two package-visible manager fields, taking a new value from each provider
 * on every injectMembers call. The factory builds instances without them, so this must run before
 * the presenter loads anything.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllFlowPresenterImpl_MembersInjector implements MembersInjector<AllFlowPresenterImpl> {
  private final Provider<CorporationManager> dataManagerProvider;
  private final Provider<FinanceManager> flowManagerProvider;

  public AllFlowPresenterImpl_MembersInjector(Provider<CorporationManager> dataManagerProvider, Provider<FinanceManager> flowManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.flowManagerProvider = flowManagerProvider;
  }

  @Override
  public void injectMembers(AllFlowPresenterImpl instance) {
    // Order doesn't matter, since each setter writes a different field.
    injectDataManager(instance, dataManagerProvider.get());
    injectFlowManager(instance, flowManagerProvider.get());
  }


  public static void injectDataManager(AllFlowPresenterImpl instance, CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFlowManager(AllFlowPresenterImpl instance, FinanceManager flowManager) {
    instance.flowManager = flowManager;
  }
}
