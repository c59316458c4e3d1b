/*
 * Wraps one product line of a delivery order: dvyProduct holds its quantities, units and prices,
 * orderIndex its position, and productDetail the full product. DvyProduct nests per-SKU Detail
 * rows, each with spec elements, sale batch details and chosen SkuBatchs, so quantities exist at
 * product, SKU and batch level, each as should, select and real values plus auxiliary-unit
 * counterparts. getSaleSectionPrice is the only logic and formats the price shown for the line.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

import com.google.gson.annotations.Expose;

public class DvyProductExtend {
    public DvyProduct dvyProduct;
    public int orderIndex;
    public Product productDetail;

    public static class DvyProduct {
        public long corpId;
        public long createTime;
        public long dvyProductId;
        public long dvyOrderId;
        public long dvyTaskId;
        public long productId;
        public long saleProductId;
        public double amount;

        public long modifyTime;
        public String productRemark;
        public List<Detail> details;
        public double shouldDeliverQuantity;
        public double selectDeliverQuantity;
        public double realDeliverQuantity;
        public double shouldDeliverAuxiliaryQuantity;
        public double selectDeliverAuxiliaryQuantity;
        public double realDeliverAuxiliaryQuantity;
        public int unitIndex;

        public double maxPrice;

        public double minPrice;
        // 当前销售价
        public double selectPrice;

        public int freeProductFlag;

        public double unit2Ratio;
        public double unit3Ratio;
        public double unit4Ratio;
        public double unit5Ratio;
        public int productType;
        public String unit1Name;
        public String unit2Name;
        public String unit3Name;
        public String unit4Name;
        public String unit5Name;
        public String auxiliaryUnitName;
        //过期状态
        public int batchStatus;
        public int priceUnitIndex;
        public String priceUnitName;


        /**
         * 是否可以点击
         */
        @Expose(deserialize = false, serialize = false)
        public boolean notClick;

        /**
         * 根据是否多价格模式，返回不同的价格
         * @param customerPriceOpen 是否多价格模式
         * @param decimalCount 小数位数
         */
        public String getSaleSectionPrice(boolean customerPriceOpen, int decimalCount){
            // With customerPriceOpen true, a gap between minPrice and maxPrice is shown as a range
            // and equal bounds as one value; otherwise selectPrice is shown alone. Bounds compare
            // by exact double equality. Example: minPrice 8 and maxPrice 12 give both values
            // formatted by NumberFormatUtils.formatNumber and joined as "a~b"; both 8 give
            // formatDouble(8, decimalCount); customerPriceOpen false ignores them and formats
            // selectPrice.
            if (customerPriceOpen){
                if (minPrice != maxPrice){
                    return String.format("%s~%s",
                            NumberFormatUtils.formatNumber(Double.valueOf(minPrice), decimalCount),
                            NumberFormatUtils.formatNumber(Double.valueOf(maxPrice), decimalCount));
                }else{
                    return NumberFormatUtils.formatDouble(minPrice, decimalCount);
                }
            }else{
                return NumberFormatUtils.formatDouble(selectPrice, decimalCount);
            }
        }


        public static class Detail {
            /**
             * 任务-订单-商品明细id
             */
            public long dvyProductId;
            /**
             * 成本
             */
            public double amount;

            /**
             * 售卖价
             */
            public double selectPrice;

            public int excludeStock;
            /**
             * 商品标识
             */
            public long skuId;
            public long saleDetailId;
            public long dvyOrderId;
            public long saleProductId;
            public long dvySkuId;
            public long dvyTaskId;
            public long productId;
            public double shouldDeliverQuantity;
            public double selectDeliverQuantity;
            public double realDeliverQuantity;
            public double shouldDeliverAuxiliaryQuantity;
            public double selectDeliverAuxiliaryQuantity;
            public double realDeliverAuxiliaryQuantity;
            public long corpId;
            public long createTime;
            public String priceUnitName;
            public List<Element> elements;
            public List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails;

            public List<SkuBatchs> skuBatchs;
            /**
             * 是否可以点击
             */
            @Expose(deserialize = false, serialize = false)
            public boolean notClick;
        }

        /**
         * Quantity taken from one stock batch, linked to the sale batch detail by
         * saleBatchDetailId.
         */
        public static class SkuBatchs {
            public long failureTime;
            public long manufactureTime;
            public long batchId;
            public long skuId;
            public String batchNo;
            public long saleBatchDetailId;
            public double selectDeliverQuantity;
            public double selectDeliverAuxiliaryQuantity;
        }
    }
}
