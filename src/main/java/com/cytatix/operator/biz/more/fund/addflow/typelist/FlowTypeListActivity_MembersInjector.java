package com.cytatix.operator.biz.more.fund.addflow.typelist;

import dagger.MembersInjector;

public final class FlowTypeListActivity_MembersInjector implements MembersInjector<FlowTypeListActivity> {
  @Override
  public void injectMembers(FlowTypeListActivity instance) {
    // Fields are set through injectPresenter.
  }

  /**
   * Assigns the concrete FlowTypeListPresenter2. injectMembers sets nothing, so only this path
   * fills presenter.
   */
  public static void injectPresenter(FlowTypeListActivity instance,
      FlowTypeListPresenter2 presenter) {
    instance.flowTypeListPresenter = presenter;
  }
}
