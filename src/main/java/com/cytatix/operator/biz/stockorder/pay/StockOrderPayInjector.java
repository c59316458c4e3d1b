package com.cytatix.operator.biz.stockorder.pay;

// Injector for StockOrderPayActivity
public interface StockOrderPayInjector {
  /**
   * The object returned by generatedComponent() must implement this, or injectOnce throws ClassCastException.
   */
  void injectActivity(StockOrderPayActivity activity);
}
