/*
 * Copies a presenter from its provider into ExpressListActivity's package-private presenter field,
 * which is why that field cannot be private.
 */
package com.cytatix.operator.biz.delivery.express;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExpressListActivityMembersInjector implements MembersInjector<ExpressListActivity> {
  private final Provider<ExpressListPresenterImpl> presenterProvider;

  public ExpressListActivityMembersInjector(Provider<ExpressListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExpressListActivity instance) {
    // Calls the provider once per injection, so each activity gets whatever instance the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpressListActivity instance,
      ExpressListPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
