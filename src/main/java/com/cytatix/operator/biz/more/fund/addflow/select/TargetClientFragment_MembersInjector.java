/*
 * Puts the presenter on a TargetClientFragment. injectMembers sets nothing, so
 * targetClientPresenter is filled only when injectPresenter is called with a
 * TargetClientPresenterImpl.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import dagger.MembersInjector;

public final class TargetClientFragment_MembersInjector implements MembersInjector<TargetClientFragment> {
  @Override
  public void injectMembers(TargetClientFragment instance) {
    // Fields are set through injectPresenter.
  }

  public static void injectPresenter(TargetClientFragment instance,
      TargetClientPresenterImpl presenter) {
    instance.targetClientPresenter = presenter;
  }
}
