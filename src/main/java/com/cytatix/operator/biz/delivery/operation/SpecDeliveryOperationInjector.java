/*
 * Contract that BaseScanSpecDeliveryOperationActivity casts its component to when injecting
 * SpecDeliveryOperationActivity.
 */
package com.cytatix.operator.biz.delivery.operation;

public interface SpecDeliveryOperationInjector {

    void inject(SpecDeliveryOperationActivity activity);
}
