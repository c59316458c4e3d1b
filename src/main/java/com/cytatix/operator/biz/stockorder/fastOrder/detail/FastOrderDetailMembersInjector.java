package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Static setters, one per injected field of FastOrderDetailActivity.
 */
public final class FastOrderDetailMembersInjector implements MembersInjector<FastOrderDetailActivity> {

    public static void injectManager(FastOrderDetailActivity instance, ManagerRegistry manager) {
        // The ManagerRegistry goes into the activity's warehouseManager field.
        instance.warehouseManager = manager;
    }

    public static void injectPresenter(FastOrderDetailActivity instance, FastOrderDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
