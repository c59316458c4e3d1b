/*
 * Holds an order for a task and warehouse, with DvyProductExtend.DvyProduct lines in a list that
 * starts empty, plus a version and sort key.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.DvyProductExtend;
import java.util.ArrayList;
import java.util.List;

public class CreateDvyOrderReq {
    public int version;
    public String sortKey;
    public long taskId;
    public long warehouseId;
    public String warehouseName;
    public List<DvyProductExtend.DvyProduct> products = new ArrayList<>();
    public long followId;
    public String followName;
    public long corpId;
}
