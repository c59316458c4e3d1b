package com.cytatix.operator.biz.print.printer;

/**
 * The component returned by generatedComponent() is cast to this type in inject() to fill PrinterActivity's
 * fields.
 */
public interface PrinterActivityInjector {
  void injectPrinterActivity(PrinterActivity activity);
}
