/*
 * Pages products searched for inventory within one warehouse.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SearchProductForInventoryPage extends PageRequest {
    public long warehouseId;
}
