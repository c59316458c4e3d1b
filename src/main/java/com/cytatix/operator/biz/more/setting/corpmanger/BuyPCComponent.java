/*
 * Declares the one injection entry point that fills in a BuyPCActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface BuyPCComponent {
  void inject(BuyPCActivity activity);
}
