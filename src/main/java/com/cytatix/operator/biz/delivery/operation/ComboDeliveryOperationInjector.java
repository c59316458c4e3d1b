/*
 * Contract that BaseComboDeliveryOperationActivity casts its component to when injecting
 * ComboDeliveryOperationActivity.
 */
package com.cytatix.operator.biz.delivery.operation;

public interface ComboDeliveryOperationInjector {

    void inject(ComboDeliveryOperationActivity activity);
}
