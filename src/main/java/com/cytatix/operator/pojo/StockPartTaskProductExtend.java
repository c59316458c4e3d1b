/*
 * Models one product line of a partial stock task together with its full Product.
 * StockPartProductDto carries remaining, real and user-entered quantities, and SkuDetailsBean
 * carries the same split per SKU. Each level picks its working quantity through selectAll.
 * getTotalQty rolls the per-SKU working quantities up into the product's input fields, so it has
 * to run before getUseQuantity is read for a product without selectAll.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class StockPartTaskProductExtend {

    public StockPartProductDto partProduct;
    public Product product;

    public static class StockPartProductDto {
        public long stockOrderProductId;
        public long productId;
        public String productRemark;
        public double quantity;
        public String quantityUnitName;
        /**
         * Kept out of JSON in both directions by both fastjson and Gson, so it only holds a value
         * assigned locally.
         */
        @com.alibaba.fastjson.annotation.JSONField(deserialize = false, serialize = false)
        @com.google.gson.annotations.Expose(serialize = false, deserialize = false)
        public long warehouseId;
        public double productRemainQuantity;
        public double productRemainAuxiliaryQuantity;
        public double productRealQuantity;
        public double productRealAuxiliaryQuantity;
        /**
         * 任务提供的辅助单位数量
         */
        public double auxiliaryQuantity;
        public String auxiliaryUnitName;
        public String remark;
        public int quantityUnitIndex;
        public double quantityUnitRatio;
        public double priceQuantity;

        /**
         * selectAll：true使用remainQty和remainAuxQty;false使用inputQty和inputAuxQty
         */
        public boolean selectAll = false;

        public double inputQuantity;
        public double inputAuxQuantity;
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean freeProductFlag;
        public List<SkuDetailsBean> skuDetails;

        public int sameProductIndex;

        /**
         * Despite its name it returns nothing. It resets both input totals to zero and then adds
         * each SKU detail's working quantity, so a detail with selectAll contributes its remaining
         * amounts. skuDetails must be set; an empty list leaves both totals at zero.
         */
        public void getTotalQty() {
            inputQuantity = 0;
            inputAuxQuantity = 0;

            for (SkuDetailsBean detail : skuDetails) {
                inputQuantity += detail.getUseQuantity();
                inputAuxQuantity += detail.getUseAuxQuantity();
            }
        }

        /**
         * With selectAll, the SKU-derived input totals are ignored and the product's remaining
         * quantity is used instead.
         */
        public double getUseQuantity() {
            return selectAll ? productRemainQuantity : inputQuantity;
        }

        public double getUseAuxQuantity() {
            return selectAll ? productRemainAuxiliaryQuantity : inputAuxQuantity;
        }

        public boolean outStockConflict;
    }

    public static class SkuDetailsBean extends StockOrderProduct.Detail {
        public long stockOrderSkuId;

        /**
         * selectAll：true使用remainQty和remainAuxQty;false使用inputQty和inputAuxQty
         */
        public boolean selectAll = false;
        public double inputQuantity;
        public double inputAuxQuantity;
        public double remainQuantity;
        public double remainAuxiliaryQuantity;

        public double getUseQuantity() {
            return selectAll ? remainQuantity : inputQuantity;
        }

        public double getUseAuxQuantity() {
            return selectAll ? remainAuxiliaryQuantity : inputAuxQuantity;
        }

        public String skuBarcode;
    }
}
