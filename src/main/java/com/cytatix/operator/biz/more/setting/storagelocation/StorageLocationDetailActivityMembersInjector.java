/*
 * Fills a StorageLocationDetailActivity's corporation manager, product manager and detail
 * presenter from three providers. injectMembers takes a fresh value from each provider on every
 * call and hands it to the matching static setter. Each setter writes the activity field directly
 * and can also be called on its own to set one field.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageLocationDetailActivityMembersInjector implements MembersInjector<StorageLocationDetailActivity> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<ProductManager> _managerProvider;
  private final Provider<StorageLocationDetailPresenter> presenterProvider;

  public StorageLocationDetailActivityMembersInjector(Provider<CorporationManager> managerProvider, Provider<ProductManager> _managerProvider, Provider<StorageLocationDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this._managerProvider = _managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StorageLocationDetailActivity instance) {
    injectManager(instance, managerProvider.get());
    injectProductManager(instance, _managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


    /**
     * Assigns the field directly, so corporationManager, productManager and
     * storageLocationDetailPresenter must stay visible within this package.
     */
    public static void injectManager(StorageLocationDetailActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }

    public static void injectProductManager(StorageLocationDetailActivity instance, ProductManager manager) {
        instance.productManager = manager;
    }

    public static void injectPresenter(StorageLocationDetailActivity instance, StorageLocationDetailPresenter presenter) {
        instance.storageLocationDetailPresenter = presenter;
    }
}
