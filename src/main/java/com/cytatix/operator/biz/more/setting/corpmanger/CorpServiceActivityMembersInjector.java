/*
 * Fills a CorpServiceActivity's injected fields. injectMembers pulls one CorporationManager and
 * one CorpServicePresenter from the providers held here. The static helpers then assign them
 * straight to the activity's corporationManager and presenter fields, so those fields must be
 * visible from this package.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorpServiceActivityMembersInjector implements MembersInjector<CorpServiceActivity> {
  private final Provider<CorporationManager> managerProvider;

  private final Provider<CorpServicePresenter> presenterProvider;

  public CorpServiceActivityMembersInjector(Provider<CorporationManager> managerProvider,
      Provider<CorpServicePresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpServiceActivity instance) {
    // The manager is set before the presenter. Each call asks the providers again, so whether
    // instances are shared depends on how the providers are scoped.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectManager(CorpServiceActivity instance,
      CorporationManager manager) {
    instance.corporationManager = manager;
  }

  public static void injectPresenter(CorpServiceActivity instance,
      CorpServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
