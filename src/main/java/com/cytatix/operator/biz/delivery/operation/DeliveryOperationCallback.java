/*
 * Callback that hands a DeliveryOperationActivity to its implementer's onDeliveryActivity.
 */
package com.cytatix.operator.biz.delivery.operation;

public interface DeliveryOperationCallback {

  void onDeliveryActivity(DeliveryOperationActivity activity);
}
