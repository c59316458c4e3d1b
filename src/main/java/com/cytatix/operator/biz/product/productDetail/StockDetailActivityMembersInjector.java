/*
 * Dagger members injector for StockDetailActivity. injectMembers takes one instance from each of
 * three providers and writes it through a static setter, presenter first, then the ProductManager,
 * then the StockFlagChecker.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockDetailActivityMembersInjector implements MembersInjector<StockDetailActivity> {
  private final Provider<BatchStockPresenter> presenterProvider;
  private final Provider<ProductManager> managerProvider;
  private final Provider<StockFlagChecker> utilsProvider;

  public StockDetailActivityMembersInjector(Provider<BatchStockPresenter> presenterProvider, Provider<ProductManager> managerProvider, Provider<StockFlagChecker> utilsProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(StockDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, managerProvider.get());
    injectUtils(instance, utilsProvider.get());
  }


    public static void injectPresenter(StockDetailActivity instance,
                                       BatchStockPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The ProductManager is stored in the field sessionManager.
     */
    public static void injectManager(StockDetailActivity instance, ProductManager manager) {
        instance.sessionManager = manager;
    }

    /**
     * The StockFlagChecker is stored in permissionChecker.
     */
    public static void injectUtils(StockDetailActivity instance, StockFlagChecker utils) {
        instance.permissionChecker = utils;
    }
}
