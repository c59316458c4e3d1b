/*
 * Pages a warehouse's orders; orderStatus is boxed, so it may be null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DeliveryOrderPageRequest extends PageRequest {
    public Integer orderStatus;
    public long warehouseId;
}
