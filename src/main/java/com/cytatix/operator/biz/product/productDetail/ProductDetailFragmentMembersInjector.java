package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters write each dependency into a field whose name differs from the parameter:
 * CorporationManager into versionManager, SessionManager2 into dataManager, PrintManager2 into
 * costManager, and StockFlagChecker into productPermission.
 */
public final class ProductDetailFragmentMembersInjector implements MembersInjector<ProductDetailFragment> {

    public static void injectWarehouseManager(ProductDetailFragment instance,
                                              CorporationManager warehouseManager) {
        instance.versionManager = warehouseManager;
    }

    public static void injectProductManager(ProductDetailFragment instance,
                                            SessionManager2 productManager) {
        instance.dataManager = productManager;
    }

    public static void injectPriceManager(ProductDetailFragment instance,
                                          PrintManager2 priceManager) {
        instance.costManager = priceManager;
    }

    public static void injectPresenter(ProductDetailFragment instance,
                                       ProductDetailPresenter presenter) {
        instance.presenter130 = presenter;
    }

    public static void injectUtils(ProductDetailFragment instance, StockFlagChecker utils) {
        instance.productPermission = utils;
    }
}
