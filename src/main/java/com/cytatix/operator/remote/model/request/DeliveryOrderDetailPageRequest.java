/*
 * Pages the details of one order, chosen by orderId.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DeliveryOrderDetailPageRequest extends PageRequest {
    public long orderId;
}
