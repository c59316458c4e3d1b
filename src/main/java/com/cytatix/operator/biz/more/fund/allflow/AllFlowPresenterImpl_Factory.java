/*
 * Creates presenters through the no-arg constructor; their manager fields are set separately by
 * the members injector.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import javax.inject.Provider;

public final class AllFlowPresenterImpl_Factory implements Provider<AllFlowPresenterImpl> {

  @Override
  public AllFlowPresenterImpl get() {
    AllFlowPresenterImpl instance = newInstance();
    return instance;
  }

  public static AllFlowPresenterImpl newInstance() {
    return new AllFlowPresenterImpl();
  }
}
