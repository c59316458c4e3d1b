package com.cytatix.operator.biz.stockorder.detail;

/**
 * The detail base casts the result of generatedComponent() to this type to inject the activity.
 */
public interface DetailActivityInjector {
  void inject(StockOrderDetailNewActivity activity);
}
