/*
 * Fills the detail presenter's fields. orderManager gets one StockManager from its provider.
 * saveRequestProvider receives the provider itself, so the presenter draws a request at each save
 * rather than once here.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliDeliveryOrderDetailPresenter_MembersInjector implements MembersInjector<DeliDeliveryOrderDetailPresenter> {
  private final Provider<DeliSaveOrderReq> saveRequestProvider;

  private final Provider<StockManager> orderManagerProvider;

  public DeliDeliveryOrderDetailPresenter_MembersInjector(Provider<DeliSaveOrderReq> saveRequestProvider,
      Provider<StockManager> orderManagerProvider) {
    this.saveRequestProvider = saveRequestProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(DeliDeliveryOrderDetailPresenter instance) {
    // The provider is passed through uncalled, matching the presenter's Provider-typed field.
    injectSaveRequest(instance, saveRequestProvider);
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectSaveRequest(DeliDeliveryOrderDetailPresenter instance,
      Provider<DeliSaveOrderReq> saveRequest) {
    instance.saveRequestProvider = saveRequest;
  }

  public static void injectOrderManager(DeliDeliveryOrderDetailPresenter instance,
      StockManager orderManager) {
    instance.orderManager = orderManager;
  }
}
