package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

/**
 * Implemented by the activity component; Hilt_SelectMergeDeliveryTaskActivity casts its component
 * to this type to inject the activity, which makes the screen a Hilt entry point for the
 * DeliveryListFragment it hosts.
 */
public interface SelectMergeDeliveryTaskActivity_GeneratedInjector {
  void injectSelectMergeDeliveryTaskActivity(SelectMergeDeliveryTaskActivity activity);
}
