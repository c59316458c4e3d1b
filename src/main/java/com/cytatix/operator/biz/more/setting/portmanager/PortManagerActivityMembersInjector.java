package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public final class PortManagerActivityMembersInjector implements MembersInjector<PortManagerActivity> {

  public static void injectPresenter(PortManagerActivity instance, PortManagerPresenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
