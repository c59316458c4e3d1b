/*
 * Holds a change to a warehouse: type, status, name, push type, a target warehouse and staff ids,
 * which start empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class UpdateWarehouse {
    public long type;
    public long corpId;
    public long warehouseId;
    public long warehouseStatus;
    public long toWarehouseId;
    public String warehouseName;
    public long warehousePushType;
    public List<Long> staffIds = new ArrayList<>();
}
