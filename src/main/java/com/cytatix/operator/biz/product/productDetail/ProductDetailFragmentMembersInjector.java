/*
 * Dagger members injector that fills five fields of a ProductDetailFragment from five providers.
 * injectMembers takes one instance from each provider and hands it to a matching static setter;
 * each setter can also be called on its own to set a single field.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write each dependency into a field whose name differs from the parameter:
 * CorporationManager into versionManager, ManagerRegistry into dataManager, PrintManager into
 * costManager, and StockFlagChecker into productPermission.
 */
public final class ProductDetailFragmentMembersInjector implements MembersInjector<ProductDetailFragment> {
  /**
   * get() is called on each provider once per injectMembers, so an unscoped binding yields a
   * separate object for each fragment injected.
   */
  private final Provider<CorporationManager> warehouseManagerProvider;
  private final Provider<ManagerRegistry> productManagerProvider;
  private final Provider<PrintManager> priceManagerProvider;
  private final Provider<ProductDetailPresenter> presenterProvider;
  private final Provider<StockFlagChecker> utilsProvider;

  /**
   * Providers are stored as given and not checked here; a null provider would only fail with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ProductDetailFragmentMembersInjector(Provider<CorporationManager> warehouseManagerProvider, Provider<ManagerRegistry> productManagerProvider, Provider<PrintManager> priceManagerProvider, Provider<ProductDetailPresenter> presenterProvider, Provider<StockFlagChecker> utilsProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.priceManagerProvider = priceManagerProvider;
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Fields are set in this order: the three managers, then the presenter, then the
   * StockFlagChecker.
   */
  @Override
  public void injectMembers(ProductDetailFragment instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectPriceManager(instance, priceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUtils(instance, utilsProvider.get());
  }


    public static void injectWarehouseManager(ProductDetailFragment instance,
                                              CorporationManager warehouseManager) {
        instance.versionManager = warehouseManager;
    }

    public static void injectProductManager(ProductDetailFragment instance,
                                            ManagerRegistry productManager) {
        instance.dataManager = productManager;
    }

    public static void injectPriceManager(ProductDetailFragment instance,
                                          PrintManager priceManager) {
        instance.costManager = priceManager;
    }

    /**
     * The presenter lands in detailPresenter, whose name also differs from the parameter.
     */
    public static void injectPresenter(ProductDetailFragment instance,
                                       ProductDetailPresenter presenter) {
        instance.detailPresenter = presenter;
    }

    public static void injectUtils(ProductDetailFragment instance, StockFlagChecker utils) {
        instance.productPermission = utils;
    }
}
