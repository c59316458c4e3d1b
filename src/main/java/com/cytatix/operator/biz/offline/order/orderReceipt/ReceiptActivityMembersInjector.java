package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.manager.offline.OfflineCorpManager;

import dagger.MembersInjector;

/**
 * These setters write the activity's fields directly, so those fields must stay package-visible,
 * not private.
 */
public final class ReceiptActivityMembersInjector implements MembersInjector<OfflineOrderReceiptActivity> {
    public static void injectOfflineManager(OfflineOrderReceiptActivity instance, OfflineCorpManager offlineManager) {
        instance.offlineManager = offlineManager;
    }

    public static void injectPresenter(OfflineOrderReceiptActivity instance, ReceiptPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
