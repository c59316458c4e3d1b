/*
 * Member injector for FastOrderPresenter: injectMembers takes one ManagerRegistry from the
 * provider and assigns it to the presenter's dataManager field through injectDataManager.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastOrderPresenterMembersInjector implements MembersInjector<FastOrderPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public FastOrderPresenterMembersInjector(Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(FastOrderPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(FastOrderPresenter instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
