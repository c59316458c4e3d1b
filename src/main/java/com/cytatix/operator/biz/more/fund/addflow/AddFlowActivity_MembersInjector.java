/*
 * Puts the presenter on an AddFlowActivity. injectMembers sets nothing, so the
 * addFundFlowPresenter field is filled only when the static injectPresenter is called.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import dagger.MembersInjector;

public final class AddFlowActivity_MembersInjector implements MembersInjector<AddFlowActivity> {
  @Override
  public void injectMembers(AddFlowActivity instance) {
    // Fields are set through injectPresenter.
  }

  public static void injectPresenter(AddFlowActivity instance, AddFundFlowPresenter presenter) {
    instance.addFundFlowPresenter = presenter;
  }
}
