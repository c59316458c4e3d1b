/*
 * Dagger members injector for the activity. injectMembers takes one value from each of the three
 * providers and writes the presenter, appSettings and warehouseManager fields in that order. The
 * static setters assign a single field from an instance the caller already has.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferProductDetailActivityMembersInjector implements MembersInjector<TransferProductDetailActivity> {
  private final Provider<TransferManager> warehouseManagerProvider;
  /**
   * initData reads appSettings to decide whether the detail tab exists, so injection must have run
   * before initData.
   */
  private final Provider<AppConfig> appSettingsProvider;
  /**
   * Supplies the instance that createPresenter returns to the MVP base.
   */
  private final Provider<TransferProductDetailPresenter> presenterProvider;

  public TransferProductDetailActivityMembersInjector(Provider<TransferManager> warehouseManagerProvider,
      Provider<AppConfig> appSettingsProvider, Provider<TransferProductDetailPresenter> presenterProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransferProductDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectWarehouseManager(instance, warehouseManagerProvider.get());
  }

  public static void injectPresenter(TransferProductDetailActivity instance, TransferProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppSettings(TransferProductDetailActivity instance, AppConfig appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectWarehouseManager(TransferProductDetailActivity instance, TransferManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }
}
