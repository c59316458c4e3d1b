package com.cytatix.operator.biz.more.fund.allflow;

import javax.inject.Provider;

public final class AllFlowPresenter_Factory implements Provider<AllFlowPresenter2> {

  @Override
  public AllFlowPresenter2 get() {
    // The fields are still null here. The members injector must fill flowManager and dataManager
    // before any load method runs.
    AllFlowPresenter2 instance = newInstance();
    return instance;
  }

  public static AllFlowPresenter2 newInstance() {
    return new AllFlowPresenter2();
  }
}
