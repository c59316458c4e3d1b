package com.cytatix.operator.biz.stockorder.detail;

/**
 * The warehousing base casts the result of generatedComponent() to this type to inject the activity.
 */
public interface WarehousingActivityInjector {
  void inject(StockOrderWarehousingActivity activity);
}
