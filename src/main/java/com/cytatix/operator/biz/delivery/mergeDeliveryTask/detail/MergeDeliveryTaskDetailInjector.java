package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

/**
 * The activity's component is cast to this to inject the detail activity.
 */
public interface MergeDeliveryTaskDetailInjector {
    void injectActivity(MergeDeliveryTaskDetailActivity activity);
}
