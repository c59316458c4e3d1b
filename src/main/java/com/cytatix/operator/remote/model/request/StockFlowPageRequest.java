/*
 * Paging request for stock flow records; skuIds starts as an empty list so callers can add ids
 * without a null check.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class StockFlowPageRequest extends PageRequest {
    public Long customerId;
    public Integer flowType;
    public List<Long> skuIds = new ArrayList<>();
    public long warehouseId;
}
