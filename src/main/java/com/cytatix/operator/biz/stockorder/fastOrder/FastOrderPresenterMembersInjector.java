package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills dataManager. This must run before any request method, since each of them goes through
 * dataManager.
 */
public final class FastOrderPresenterMembersInjector implements MembersInjector<FastOrderPresenter> {
  private final Provider<SessionManager2> dataManagerProvider;

  public FastOrderPresenterMembersInjector(Provider<SessionManager2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(FastOrderPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(FastOrderPresenter instance, SessionManager2 dataManager) {
    instance.dataManager = dataManager;
  }
}
