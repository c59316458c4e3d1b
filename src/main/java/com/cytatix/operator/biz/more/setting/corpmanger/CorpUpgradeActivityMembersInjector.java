/*
 * Fills the presenter field of a CorpUpgradeActivity: injectMembers fetches a presenter from the
 * provider on each call and hands it to the static injectPresenter, which assigns the
 * package-visible field directly.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorpUpgradeActivityMembersInjector implements MembersInjector<CorpUpgradeActivity> {
  private final Provider<CorpUpgradePresenter> presenterProvider;

  public CorpUpgradeActivityMembersInjector(Provider<CorpUpgradePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpUpgradeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CorpUpgradeActivity instance, CorpUpgradePresenter presenter) {
    instance.presenter = presenter;
  }
}
