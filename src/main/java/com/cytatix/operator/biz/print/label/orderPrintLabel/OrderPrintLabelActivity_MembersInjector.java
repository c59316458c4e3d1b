/*
 * Sets the label print activity's presenter and product manager fields, taking one fresh value
 * from each provider on every injectMembers call.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import com.cytatix.operator.manager.ProductManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderPrintLabelActivity_MembersInjector
    implements MembersInjector<OrderPrintLabelActivity> {

  private final Provider<OrderPrintLabelPresenter> presenterProvider;
  private final Provider<ProductManager> labelManagerProvider;

  public OrderPrintLabelActivity_MembersInjector(Provider<OrderPrintLabelPresenter> presenterProvider, Provider<ProductManager> labelManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.labelManagerProvider = labelManagerProvider;
  }

  @Override
  public void injectMembers(OrderPrintLabelActivity instance) {
    // The presenter is assigned before the manager; each provider is asked exactly once per call.
    injectPresenter(instance, presenterProvider.get());
    injectLabelManager(instance, labelManagerProvider.get());
  }

  public static void injectPresenter(OrderPrintLabelActivity instance,
      OrderPrintLabelPresenter presenter) {
    instance.orderPrintLabelPresenter = presenter;
  }

  /**
   * The value from labelManagerProvider ends up in the activity field named productManager.
   */
  public static void injectLabelManager(OrderPrintLabelActivity instance,
      ProductManager labelManager) {
    instance.productManager = labelManager;
  }
}
