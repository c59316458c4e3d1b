/*
 * Sets a StorageLocationManagerActivity's corporation manager and list presenter. injectMembers
 * pulls one value from each provider per call and passes it to the static setter that writes the
 * field.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageLocationManagerActivityMembersInjector implements MembersInjector<StorageLocationManagerActivity> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<StorageLocationPresenter> presenterProvider;

  public StorageLocationManagerActivityMembersInjector(Provider<CorporationManager> managerProvider, Provider<StorageLocationPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StorageLocationManagerActivity instance) {
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


    /**
     * Writes the field directly, so corporationManager and storageLocationManagerPresenter must be
     * reachable from this package.
     */
    public static void injectManager(StorageLocationManagerActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }

    public static void injectPresenter(StorageLocationManagerActivity instance, StorageLocationPresenter presenter) {
        instance.storageLocationManagerPresenter = presenter;
    }
}
