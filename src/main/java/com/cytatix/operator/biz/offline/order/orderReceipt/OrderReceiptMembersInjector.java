/*
 * Assigns the two offline managers to the fields of a ReceiptPresenterImpl. injectMembers calls
 * get() on each provider once per injection and passes the results to the two static setters. A
 * caller that already holds the managers can call those setters directly. Note the pairing:
 * injectOrderManager writes the OfflineCorpManager into offlineManager, and injectOfflineManager
 * writes the OfflineOrderManager into offlineOrderService.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderReceiptMembersInjector implements MembersInjector<ReceiptPresenterImpl> {
  private final Provider<OfflineCorpManager> offlineManagerProvider;
  private final Provider<OfflineOrderManager> offlineOrderServiceProvider;

  public OrderReceiptMembersInjector(Provider<OfflineCorpManager> offlineManagerProvider, Provider<OfflineOrderManager> offlineOrderServiceProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.offlineOrderServiceProvider = offlineOrderServiceProvider;
  }

  @Override
  public void injectMembers(ReceiptPresenterImpl instance) {
    injectOrderManager(instance, offlineManagerProvider.get());
    injectOfflineManager(instance, offlineOrderServiceProvider.get());
  }

  public static void injectOrderManager(ReceiptPresenterImpl instance,
      OfflineCorpManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectOfflineManager(ReceiptPresenterImpl instance,
      OfflineOrderManager offlineOrderService) {
    instance.offlineOrderService = offlineOrderService;
  }
}
