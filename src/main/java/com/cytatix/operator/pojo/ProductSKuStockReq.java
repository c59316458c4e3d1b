/*
 * A request body: a corpId and lists of product ids and SKU ids, empty by default.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ProductSKuStockReq {
    public long corpId;
    public List<Long> productIds = new ArrayList<>();
    public List<Long> skuIds = new ArrayList<>();
}
