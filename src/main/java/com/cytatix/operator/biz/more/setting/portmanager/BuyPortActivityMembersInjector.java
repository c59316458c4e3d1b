/*
 * Sets the presenter on a BuyPortActivity: injectMembers pulls one BuyPortPresenter from the
 * provider stored at construction and hands it to the static injectPresenter, which can also be
 * called directly with a presenter that is already built.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BuyPortActivityMembersInjector implements MembersInjector<BuyPortActivity> {
  private final Provider<BuyPortPresenter> presenterProvider;

  public BuyPortActivityMembersInjector(Provider<BuyPortPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyPortActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(BuyPortActivity instance, BuyPortPresenter presenter) {
    // Writes the field directly, so buyPortPresenter must stay visible within this package.
    instance.buyPortPresenter = presenter;
  }
}
