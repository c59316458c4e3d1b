package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Writes the activity's fields directly, so presenter and orderManager there must stay
 * non-private.
 */
public final class OfflineOrderDetailActivity_MembersInjector implements MembersInjector<OfflineOrderDetailActivity> {
    public static void injectPresenter(OfflineOrderDetailActivity instance, OfflineOrderDetailPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectOrderManager(OfflineOrderDetailActivity instance, OfflineOrderManager orderManager) {
        instance.orderManager = orderManager;
    }
}
