/*
 * Paged batch stock query by warehouse, product, sku and batch number lists, with optional stock
 * comparisons left null when unused and an orderStrategy code.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

/**
 * 批次列表选中主仓
 */

public class ProductBatchStockPage2 extends PageRequest {
    public List<Long> warehouseIds;
    public List<Long> productIds;
    public List<Long> skuIds;
    public List<String> batchNos;
    public Double neqStock;
    public Double gtStock;
    public Boolean ltZeroStock;
    public Boolean eqZeroStock;
    public int orderStrategy;
}
