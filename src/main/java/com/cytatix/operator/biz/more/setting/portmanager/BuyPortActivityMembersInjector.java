package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public final class BuyPortActivityMembersInjector implements MembersInjector<BuyPortActivity> {

  public static void injectPresenter(BuyPortActivity instance, BuyPortPresenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
