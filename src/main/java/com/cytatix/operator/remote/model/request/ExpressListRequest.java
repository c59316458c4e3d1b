/*
 * Asks for express entries by sale order or order ids; saleOrderId may be null, and the id list
 * starts empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class ExpressListRequest {
    public long corpId;
    public Long saleOrderId;
    public List<Long> deliveryOrderIds = new ArrayList<>();
    public int queryType;
}
