/*
 * Component view that fills a ReplenishmentActivity's injected fields.
 */
package com.cytatix.operator.biz.stock.replenishment;

public interface ReplenishmentActivityInjector {
  void inject(ReplenishmentActivity replenishmentActivity);
}
