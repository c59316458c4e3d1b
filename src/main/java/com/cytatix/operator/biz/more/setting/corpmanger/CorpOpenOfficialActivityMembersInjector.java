/*
 * Dagger members injector that sets the corpOpenOfficialPresenter field of a
 * CorpOpenOfficialActivity. On each call, injectMembers takes a fresh presenter from the provider
 * and routes it through the static injectPresenter, which other code can also call directly.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CorpOpenOfficialActivityMembersInjector implements MembersInjector<CorpOpenOfficialActivity> {
  private final Provider<CorpOpenOfficialPresenter> presenterProvider;

  public CorpOpenOfficialActivityMembersInjector(Provider<CorpOpenOfficialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpOpenOfficialActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(CorpOpenOfficialActivity instance,
      CorpOpenOfficialPresenter presenter) {
    instance.corpOpenOfficialPresenter = presenter;
  }
}
