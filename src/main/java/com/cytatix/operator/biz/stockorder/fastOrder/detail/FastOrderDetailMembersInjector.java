/*
 * Fills a FastOrderDetailActivity's two injected fields. injectMembers takes one ManagerRegistry
 * and one FastOrderDetailPresenter from its providers and passes them to the static setters,
 * registry first and presenter second. The static setters can also be called directly with objects
 * that are already built.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FastOrderDetailMembersInjector implements MembersInjector<FastOrderDetailActivity> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<FastOrderDetailPresenter> presenterProvider;

  public FastOrderDetailMembersInjector(Provider<ManagerRegistry> managerProvider, Provider<FastOrderDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FastOrderDetailActivity instance) {
    // Each injectMembers call asks both providers again, so whether the activity gets a shared or
    // fresh object depends on how the providers were built.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


    public static void injectManager(FastOrderDetailActivity instance, ManagerRegistry manager) {
        // The ManagerRegistry goes into the activity's sessionManager field.
        instance.sessionManager = manager;
    }

    public static void injectPresenter(FastOrderDetailActivity instance, FastOrderDetailPresenter presenter) {
        instance.fastOrderDetailPresenter = presenter;
    }
}
