package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Static setters that copy the injected managers straight into the presenter's fields, one field
 * per method.
 */
public final class OrderReceiptMembersInjector implements MembersInjector<ReceiptPresenterImpl> {
  public static void injectOrderManager(ReceiptPresenterImpl instance,
      OfflineCorpManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectOfflineManager(ReceiptPresenterImpl instance,
      OfflineOrderManager offlineOrderService) {
    instance.offlineOrderService = offlineOrderService;
  }
}
