/*
 * One SKU's stock: three element ids, real and auxiliary stock, and its batch list, which starts
 * empty rather than null.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class InventoryProductSku {
    public long elementId1;
    public long elementId2;
    public long elementId3;
    public List<InventoryProductBatch> inventoryProductBatchDataList = new ArrayList<>();
    public long skuId;
    public double auxiliaryRealStock;
    public double realStock;
}
