/*
 * Sets the presenter's four manager and config fields directly, with one static method per field,
 * for a Dagger-style injector whose instance method cannot be used.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

public final class OrderListMembersInjector implements MembersInjector<OrderListPresenter> {
  @Override
  public void injectMembers(OrderListPresenter instance) {
    // Member injection through the instance method always throws, so callers must set each field
    // with the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectF(OrderListPresenter instance, CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectD(OrderListPresenter instance, DeliveryManager orderApi) {
    instance.orderApi = orderApi;
  }

  public static void injectE(OrderListPresenter instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectC3(OrderListPresenter instance, AppConfig deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }
}
