/*
 * Fills a CopyProductListPresenter's dataManager from a ManagerRegistry provider, through
 * injectMembers or through a direct call to the static injectDataManager.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductListPresenterMembersInjector
    implements MembersInjector<CopyProductListPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public CopyProductListPresenterMembersInjector(
      Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductListPresenter instance) {
    // Each call pulls a new value from the provider and overwrites the presenter's current
    // registry.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(CopyProductListPresenter instance,
      ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
