/*
 * Provider that builds a new FlowDetailPresenterImpl on every get() call; its injected fields are
 * still unset when it is returned.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import javax.inject.Provider;

public final class FlowDetailPresenter_Factory implements Provider {
  public static FlowDetailPresenterImpl newInstance() {
    return new FlowDetailPresenterImpl();
  }

  @Override
  public FlowDetailPresenterImpl get() {
    return newInstance();
  }
}
