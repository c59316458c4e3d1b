/*
 * Pages inventory sheets, filtered by warehouse and sheet status.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class InventorySheetPageRequest extends PageRequest {
    public long warehouseId;
    public String warehouseName;
    public int sheetStatus;
}
