/*
 * Supplies presenters through the empty constructor, so each get returns a new presenter whose
 * injected fields are still unset.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import javax.inject.Provider;

public final class OrderPrintLabelPresenter_Factory implements Provider {
  @Override
  public OrderPrintLabelPresenter get() {
    return newInstance();
  }

  public static OrderPrintLabelPresenter newInstance() {
    return new OrderPrintLabelPresenter();
  }
}
