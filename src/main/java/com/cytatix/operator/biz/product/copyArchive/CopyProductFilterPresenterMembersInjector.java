/*
 * Fills a CopyProductFilterPresenter's dataManager from a ManagerRegistry provider, either through
 * injectMembers or by calling injectDataManager directly with a ready value.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductFilterPresenterMembersInjector
    implements MembersInjector<CopyProductFilterPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public CopyProductFilterPresenterMembersInjector(
      Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductFilterPresenter instance) {
    // Takes a new value from the provider on each call and overwrites any registry already set.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(CopyProductFilterPresenter instance,
      ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
