/*
 * Assigns a ChoosePortPresenter to a ChoosePortActivity's choosePortPresenter field. injectMembers
 * takes one presenter from the stored provider per call, and the static injectPresenter writes it,
 * so that field must be reachable from this package.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChoosePortActivityMembersInjector implements MembersInjector<ChoosePortActivity> {
  private final Provider<ChoosePortPresenter> presenterProvider;

  public ChoosePortActivityMembersInjector(Provider<ChoosePortPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChoosePortActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(ChoosePortActivity instance, ChoosePortPresenter presenter) {
    instance.choosePortPresenter = presenter;
  }
}
