package com.cytatix.operator.biz.print.label.orderPrintLabel;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class OrderPrintLabelActivity_MembersInjector
    implements MembersInjector<OrderPrintLabelActivity> {

  public OrderPrintLabelActivity_MembersInjector() {}

  @Override
  public void injectMembers(OrderPrintLabelActivity instance) {
    // Each call creates a new presenter and a new ProductManager, so this injector shares neither
    // between activity instances.
    injectPresenter(instance, new OrderPrintLabelPresenter());
    injectLabelManager(instance, new ProductManager());
  }

  public static void injectPresenter(OrderPrintLabelActivity instance,
      OrderPrintLabelPresenter presenter) {
    instance.orderPrintLabelPresenter = presenter;
  }

  public static void injectLabelManager(OrderPrintLabelActivity instance,
      ProductManager labelManager) {
    instance.productManager = labelManager;
  }
}
