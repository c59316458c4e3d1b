package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public final class RenewRecordActivityMembersInjector implements MembersInjector<RenewRecordActivity> {

  public static void injectPresenter(RenewRecordActivity instance, RenewRecordPresenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
