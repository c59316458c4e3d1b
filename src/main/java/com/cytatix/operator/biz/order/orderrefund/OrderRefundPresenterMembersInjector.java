/*
 * Fills the four manager fields of OrderRefundPresenter from the providers given to the
 * constructor. injectMembers wraps each provider in DoubleCheck.lazy, so a manager is requested
 * from its provider only on the first get(), and that same instance is returned afterwards. Each
 * injectMembers call builds new wrappers, so presenters do not share one Lazy.
 */
package com.cytatix.operator.biz.order.orderrefund;

import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderRefundPresenterMembersInjector implements MembersInjector<OrderRefundPresenter> {
  /**
   * One provider per Lazy field of the presenter; none is called until the matching Lazy is first
   * read.
   */
  private final Provider<CorporationManager> onlineDataServiceProvider;

  private final Provider<OfflineCorpManager> offlineDataServiceProvider;

  private final Provider<OfflineOrderManager> offlineOrderServiceProvider;

  private final Provider<OrderManager> orderServiceProvider;

  public OrderRefundPresenterMembersInjector(
      Provider<CorporationManager> onlineDataServiceProvider,
      Provider<OfflineCorpManager> offlineDataServiceProvider,
      Provider<OfflineOrderManager> offlineOrderServiceProvider,
      Provider<OrderManager> orderServiceProvider) {
    this.onlineDataServiceProvider = onlineDataServiceProvider;
    this.offlineDataServiceProvider = offlineDataServiceProvider;
    this.offlineOrderServiceProvider = offlineOrderServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public void injectMembers(OrderRefundPresenter instance) {
    injectOnlineDataService(instance, DoubleCheck.lazy(onlineDataServiceProvider));
    injectOfflineDataService(instance, DoubleCheck.lazy(offlineDataServiceProvider));
    injectOfflineOrderService(instance, DoubleCheck.lazy(offlineOrderServiceProvider));
    injectOrderService(instance, DoubleCheck.lazy(orderServiceProvider));
  }

  /**
   * The static setters each write one field and can be used without an instance of this injector.
   */
  public static void injectOnlineDataService(OrderRefundPresenter instance,
      Lazy<CorporationManager> onlineDataService) {
    instance.onlineDataService = onlineDataService;
  }

  public static void injectOfflineDataService(OrderRefundPresenter instance,
      Lazy<OfflineCorpManager> offlineDataService) {
    instance.offlineDataService = offlineDataService;
  }

  public static void injectOfflineOrderService(OrderRefundPresenter instance,
      Lazy<OfflineOrderManager> offlineOrderService) {
    instance.offlineOrderService = offlineOrderService;
  }

  public static void injectOrderService(OrderRefundPresenter instance,
      Lazy<OrderManager> orderService) {
    instance.orderService = orderService;
  }
}
