/*
 * Dagger members injector that sets the corpRenewPresenter field of a CorpRenewActivity. It takes
 * a fresh presenter from the provider on each injectMembers call and routes it through the static
 * injectPresenter, which can also be used alone.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CorpRenewActivityMembersInjector implements MembersInjector<CorpRenewActivity> {
  private final Provider<CorpRenewPresenter> presenterProvider;

  public CorpRenewActivityMembersInjector(Provider<CorpRenewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpRenewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(CorpRenewActivity instance, CorpRenewPresenter presenter) {
    instance.corpRenewPresenter = presenter;
  }
}
