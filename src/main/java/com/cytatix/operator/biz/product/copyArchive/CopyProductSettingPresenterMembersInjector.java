/*
 * Fills a CopyProductSettingPresenter's dataManager from a ManagerRegistry provider, either
 * through injectMembers or by calling injectDataManager directly with a ready value.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductSettingPresenterMembersInjector
    implements MembersInjector<CopyProductSettingPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public CopyProductSettingPresenterMembersInjector(
      Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductSettingPresenter instance) {
    // One provider value per call, replacing any registry the presenter already holds.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(CopyProductSettingPresenter instance,
      ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
