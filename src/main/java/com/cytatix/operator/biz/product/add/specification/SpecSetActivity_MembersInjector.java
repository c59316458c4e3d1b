/*
 * Puts a presenter into a SpecSetActivity: injectMembers takes one presenter from
 * presenterProvider and passes it to injectPresenter, which writes straight into the activity's
 * package-visible field.
 */
package com.cytatix.operator.biz.product.add.specification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecSetActivity_MembersInjector implements MembersInjector<SpecSetActivity> {
  @Override
  public void injectMembers(SpecSetActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SpecSetActivity instance, SpecSetPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<SpecSetPresenter> presenterProvider;

  private SpecSetActivity_MembersInjector(Provider<SpecSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
