/*
 * Holds an in-stock task for a stock order: warehouse, follower and time at task level, then for
 * each product its SKU quantities split by batch.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class CreateInStockTaskReq {
    public long stockOrderId;
    public long corpId;
    public long entryWarehouseTime;
    public long followerId;
    public String followerName;
    public long version;
    public String remark;
    public long warehouseId;
    public String warehouseName;
    public List<ProductsBean> products = new ArrayList<>();

    /**
     * One product of the task; partSkuDetails starts empty.
     */
    public static class ProductsBean {
        public long productId;
        public long stockOrderProductId;
        public String remark;
        public List<PartSkuDetailsBean> partSkuDetails = new ArrayList<>();

        /**
         * One SKU batch entry with real base and auxiliary quantities; its times are longs that
         * stay 0 when unset.
         */
        public static class PartSkuDetailsBean {
            public String batchNo;
            public long failureTime;
            public long manufactureTime;
            public double realAuxiliaryQuantity;
            public double realQuantity;
            public long skuId;
            public long stockOrderSkuId;
        }
    }
}
