/*
 * Sets BrandActivity's presenter field; injectMembers supplies a fresh instance from
 * BrandPresenterFactory, and the static injectPresenter lets a caller pass its own.
 */
package com.cytatix.operator.biz.product.add.brand;

import dagger.MembersInjector;

public final class BrandActivityMembersInjector implements MembersInjector<BrandActivity> {
  @Override
  public void injectMembers(BrandActivity instance) {
    injectPresenter(instance, BrandPresenterFactory.newInstance());
  }

  public static void injectPresenter(BrandActivity instance, BrandPresenter presenter) {
    instance.presenter = presenter;
  }
}
