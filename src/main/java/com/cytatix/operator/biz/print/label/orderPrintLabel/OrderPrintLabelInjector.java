package com.cytatix.operator.biz.print.label.orderPrintLabel;

/**
 * The object returned by generatedComponent() is cast to this type to inject OrderPrintLabelActivity.
 */
public interface OrderPrintLabelInjector {
  void injectActivity(OrderPrintLabelActivity activity);
}
