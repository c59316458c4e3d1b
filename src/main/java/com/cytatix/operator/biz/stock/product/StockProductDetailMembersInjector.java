/*
 * Fills four injected fields of a StockProductDetailFragment from Dagger providers. injectMembers
 * calls get() once on each provider, in this order: warehouse manager, print manager, presenter,
 * product manager. Each result goes to a static helper that writes one field. The
 * ProductDetailPresenter goes into productDetailPresenter, the field the fragment's
 * createPresenter returns, so injection must finish before the fragment asks for its presenter.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockProductDetailMembersInjector implements MembersInjector<StockProductDetailFragment> {
  private final Provider<CorporationManager> warehouseManagerProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<ProductDetailPresenter> presenterProvider;
  private final Provider<ProductManager> productManagerProvider;

  /**
   * The providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public StockProductDetailMembersInjector(Provider<CorporationManager> warehouseManagerProvider, Provider<PrintManager> printManagerProvider, Provider<ProductDetailPresenter> presenterProvider, Provider<ProductManager> productManagerProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.presenterProvider = presenterProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(StockProductDetailFragment instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
    // The PrintManager fills printSettingManager, which the fragment reads to choose between cloud
    // and local label printing.
    injectPrintSettingManager(instance, printManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectWarehouseManager(StockProductDetailFragment instance,
      CorporationManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }

  public static void injectPrintSettingManager(StockProductDetailFragment instance,
      PrintManager printManager) {
    instance.printSettingManager = printManager;
  }

  public static void injectPresenter(StockProductDetailFragment instance,
      ProductDetailPresenter presenter) {
    instance.productDetailPresenter = presenter;
  }

  public static void injectProductManager(StockProductDetailFragment instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }
}
