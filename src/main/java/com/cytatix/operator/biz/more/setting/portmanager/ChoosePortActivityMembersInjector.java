package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public final class ChoosePortActivityMembersInjector implements MembersInjector<ChoosePortActivity> {

  public static void injectPresenter(ChoosePortActivity instance, ChoosePortPresenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
