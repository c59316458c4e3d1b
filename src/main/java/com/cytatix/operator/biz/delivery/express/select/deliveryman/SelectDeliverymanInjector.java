/*
 * Declares injection of a SelectDeliverymanActivity's members by a component.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman;

public interface SelectDeliverymanInjector {
  void inject(SelectDeliverymanActivity selectDeliverymanActivity);
}
