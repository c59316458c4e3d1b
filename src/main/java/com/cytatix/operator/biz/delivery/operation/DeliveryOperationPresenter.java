package com.cytatix.operator.biz.delivery.operation;

/**
 * The delivery screen's presenter under the name that DeliveryOperationActivity, its injector and
 * its provider use; the work (loading the delivery order, warehouse and batch selection, sorting,
 * saving and voiding the delivery, logistics numbers) is DeliveryOperationHelper's.
 */
public class DeliveryOperationPresenter extends DeliveryOperationHelper {
}
