package com.cytatix.operator.biz.product.add.factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactoryActivityMembersInjector implements MembersInjector<FactoryActivity> {
  private final Provider<FactoryPresenter> presenterProvider;

  public FactoryActivityMembersInjector(Provider<FactoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FactoryActivity instance) {
    // The presenter comes from the component with its manager injected, and createPresenter hands
    // that same object to the base class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FactoryActivity instance, FactoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
