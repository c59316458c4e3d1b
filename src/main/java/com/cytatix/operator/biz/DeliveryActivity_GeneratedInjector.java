package com.cytatix.operator.biz;

/**
 * Implemented by the activity component; Hilt_DeliveryActivity casts its component to this type to
 * inject the activity, which makes the screen a Hilt entry point for the fragments it hosts.
 */
public interface DeliveryActivity_GeneratedInjector {
  void injectDeliveryActivity(DeliveryActivity activity);
}
