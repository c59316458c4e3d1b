/*
 * Declares injection of a ResultExpressListActivity's members by a component.
 */
package com.cytatix.operator.biz.delivery.express.select;

public interface ResultExpressListInjector {
  void inject(ResultExpressListActivity resultExpressListActivity);
}
