package com.cytatix.operator.biz.product.add.factory;

import dagger.MembersInjector;

public final class FactoryActivityMembersInjector implements MembersInjector<FactoryActivity> {
  @Override
  public void injectMembers(FactoryActivity instance) {
    // Always supplies a new FactoryPresenter, and createPresenter hands that same object to the
    // base class.
    injectPresenter(instance, new FactoryPresenter());
  }

  public static void injectPresenter(FactoryActivity instance, FactoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
