/*
 * Dagger members injector that sets the presenter field of a LiveOpenActivity. It takes a fresh
 * LiveOpenPresenter from the provider on each injectMembers call and routes it through the static
 * injectPresenter.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveOpenActivityMembersInjector implements MembersInjector<LiveOpenActivity> {
  private final Provider<LiveOpenPresenter> presenterProvider;

  public LiveOpenActivityMembersInjector(Provider<LiveOpenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveOpenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(LiveOpenActivity instance, LiveOpenPresenter presenter) {
    instance.presenter = presenter;
  }
}
