package com.cytatix.operator.biz.login.bindcorporation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets bindCorporationPresenter from the provider. createPresenter returns that field, so it stays
 * null until injection has run.
 */
public final class BindCorporationMembersInjector implements MembersInjector<BindCorporationActivity> {
  private final Provider<BindCorporationPresenter> presenterProvider;

  public BindCorporationMembersInjector(Provider<BindCorporationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindCorporationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BindCorporationActivity instance,
      BindCorporationPresenter presenter) {
    instance.bindCorporationPresenter = presenter;
  }
}
