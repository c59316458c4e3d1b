/*
 * Lets the activity component inject a MultiPriceManagerActivity's members.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail;

public interface MultiPriceManagerInjector {
  void inject(MultiPriceManagerActivity activity);
}
