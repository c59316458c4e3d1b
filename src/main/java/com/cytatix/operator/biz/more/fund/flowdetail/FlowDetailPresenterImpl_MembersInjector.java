package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public final class FlowDetailPresenterImpl_MembersInjector implements MembersInjector<FlowDetailPresenterImpl> {
  public static void injectPayTypeManager(FlowDetailPresenterImpl instance,
      CorpDataManager payTypeManager) {
    instance.payTypeManager = payTypeManager;
  }

  public static void injectFinanceApi(FlowDetailPresenterImpl instance,
      FinanceManager financeApi) {
    instance.financeApi = financeApi;
  }
}
