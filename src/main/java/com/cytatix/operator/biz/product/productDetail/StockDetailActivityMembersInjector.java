package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters assign dependencies straight to fields: the ProductManager goes into
 * sessionManager and the StockFlagChecker into permissionChecker.
 */
public final class StockDetailActivityMembersInjector implements MembersInjector<StockDetailActivity> {

    public static void injectPresenter(StockDetailActivity instance,
                                       BatchStockPresenter presenter) {
        instance.presenter131 = presenter;
    }

    public static void injectManager(StockDetailActivity instance, ProductManager manager) {
        instance.sessionManager = manager;
    }

    public static void injectUtils(StockDetailActivity instance, StockFlagChecker utils) {
        instance.permissionChecker = utils;
    }
}
