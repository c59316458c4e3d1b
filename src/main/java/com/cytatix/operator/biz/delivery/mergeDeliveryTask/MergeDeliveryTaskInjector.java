package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

/**
 * Implemented by the object generatedComponent() returns. Hilt_MergeDeliveryTaskActivity casts to this type to
 * inject the activity.
 */
public abstract interface MergeDeliveryTaskInjector
{
  public abstract void injectActivity(MergeDeliveryTaskActivity activity);
}
