/*
 * Pairs one stock-order product with its supplier last-price records.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ProductSupplierRecord {
    public ProductExtend stockOrderProduct;
    public List<StockOrderProductLastPrice> supplierRecords;
}
