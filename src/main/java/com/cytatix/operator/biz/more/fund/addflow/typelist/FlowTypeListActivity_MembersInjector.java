/*
 * Puts the presenter on a FlowTypeListActivity. injectMembers sets nothing, so
 * flowTypeListPresenter is filled only when injectPresenter is called with a
 * FlowTypeListPresenterImpl.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import dagger.MembersInjector;

public final class FlowTypeListActivity_MembersInjector implements MembersInjector<FlowTypeListActivity> {
  @Override
  public void injectMembers(FlowTypeListActivity instance) {
    // Fields are set through injectPresenter.
  }

  public static void injectPresenter(FlowTypeListActivity instance,
      FlowTypeListPresenterImpl presenter) {
    instance.flowTypeListPresenter = presenter;
  }
}
