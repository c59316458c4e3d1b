/*
 * Holds one product line of a sale order as exchanged through fastjson and Gson: order-level keys,
 * price and cost ranges, activity data, and a list of per-unit Detail rows, each with its own
 * batch allocations. The methods derive values from details, often using the first row alone:
 * profit sums, formatted cost and sale prices, a log line, quantity totals and the batch summary
 * kept in productBatchInfo. Derived fields such as totalQty, totalAuxQty and productBatchInfo stay
 * stale until getTotalQty or checkIsHasBatch runs again after details change.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.MoneyFormatter;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.Expose;

public class SaleOrderData {
    private boolean isShowAct = false;
    private FullReductionActivity activity;
    private FullReductionActivityDetail activityDetail;

    public long activityId;
    public int activityFreeProduct;
    public List<Long> activitySaleProductIds;
    // 销售商品Id
    public long saleProductId;
    // 商品Id
    public long productId;
    // 购物车商品Id
    public long cartId;
    public double discountRatio;
    public long discountId;
    public double cost;
    public double maxCost;
    public double minCost;
    public double maxPrice;
    public double minPrice;
    public int check;
    // 赠品标识
    public int freeProductFlag;
    // 是不是搜索列表里面没有的商品
    public int noMatchProduct;
    // 是否有效标识,具体看ConflictStatus
    public int conflictStatus;
    // 商品多选价格的类型,具体看MultiPriceMode
    public Integer multiPriceMode;
    // 活动赠品所属主品Id
    public long activityGroupId;
    /**
     * Starts as an empty list. Every method here except getProductProfit dereferences it without a
     * null check. Where one value must stand for the whole line, the first row is used.
     */
    public List<Detail> details = new ArrayList<>();
    // 商品BatchInfo信息
    @JSONField(deserialize = false, serialize = false)
    @Expose(deserialize = false, serialize = false)
    public ProductBatchInfo productBatchInfo;
    public int sameProductIndex;

    //真实送货单位数量
    public double realDeliverAuxQuantity;
    //真实送货总数量
    public double realDeliverQuantity;
    //组合商品总数量
    public double multiPriceProductAmount;
    //全部单位数量
    public double totalAuxQty;
    //全部数量
    public double totalQty;
    @JSONField(deserialize = false, serialize = false)
    @Expose(deserialize = false, serialize = false)
    public Integer productIndex;
    //组合商品详情
    public SaleProductMultiPriceDetail multiPriceDetail;
    //订单创建时间
    public long createTime;
    //订单修改时间
    public long modifyTime;
    //整单 批次发货规则，具体看BatchDeliveryStatus
    public int batchDeliveryType;
    //销售订单的id
    public long orderId;
    public int levelCategorySort1;
    public int levelCategorySort2;
    public int levelCategorySort3;
    //订单锁库存仓库id
    public long lockStockWarehouseId;
    //订单锁库存仓库名称
    public String lockStockWarehouseName;
    public long corpId;

    public long warehouseId;
    //订单备注
    public String remark;

    /**
     * 订单有效状态
     */
    public interface ConflictStatus {
        /**
         * 正常数据
         */
        int NORMAL = 0;

        /**
         * 商品、sku或者购物车删除
         */
        int DELETED = 1;

        /**
         * 无库存
         */
        int SOLD_OUT = 2;

        /**
         * 售卖属性修改
         */
        int PRICE_CLOSE = 6;

        /**
         * 售卖属性修改
         */
        int SPEC_CHANGE = 9;

        /**
         * 多选规格禁用
         */
        int SPEC_BLOCK = 4;

        /**
         * 售价多选单位删除
         */
        int UNIT_DELETE = 5;

        /**
         * 库存不足
         */
        int STOCK_NOT_ENOUGH = 8;

        /**
         * 售价多选商品单位的相对数量变化
         */
        int UNIT_RATIO_CHANGE = 3;

        /**
         * 辅单位变化
         */
        int AUXILIARY_UNIT_CHANGE = 11;

        /**
         * 批次号变更
         */
        int BATCH_CHANGE = 10;

        /**
         * 供货关系取消
         */
        int CANCEL_SUPPLY = 12;

        /**
         * 供货商品已售罄
         */
        int SUPPLY_RECEIVED_ORDER = 13;

        /**
         * 供应商品失效
         */
        int SUPPLY_INVALID_PRODUCT = 14;

    }

    /**
     * multiPriceMode is a boxed Integer, so null is a third state that matches neither code.
     */
    public interface MultiPriceMode {
        /**
         * 整单
         */
        int WHOLE = 0;
        /**
         * 明细
         */
        int DETAIL = 1;
    }

    /**
     * 订单开单选择发货类型
     * 0	无选择
     * 1	快进快出
     * 2	近效期先出
     * 3	批号先进先出
     * 4	批号近效期先出
     * 5	指定批次
     */
    public interface BatchDeliveryStatus {
        int NO_CHOICE=0;
        int QUICKLY_COME_OUT_FIRST=1;
        int LATE_EXPIRED_FIRST_OUT=2;
        int BATCH_NUMBER_FIRST_OUT=3;
        int BATCH_NUMBERS_LATE_FIRST_OUT=4;
        int SPECIFY_SPECIFIC_BATCHES=5;
    }

    /**
     * One batch allocation for a Detail row, with each amount in base-unit and auxiliary form.
     * countTotalBatchQty sums only the base-unit quantity.
     */
    public static class SaleProductBatchDetailEntity {
        //商品批次的batchid
        public long batchId;
        //商品批次的批号
        public String batchNo;
        //商品批次的生产日期
        public long manufactureTime;
        //商品批次的失效日期
        public long failureTime;
        //仓库id
        public long warehouseId;
        //销售商品id
        public long saleProductId;
        //销售商品批次详情id
        public long saleBatchDetailId;
        //商品skuId
        public long skuId;
        //商品数量（最小单位数量）
        public double quantity;
        //辅数量
        public double auxiliaryQuantity;
        //仓库名称
        public String warehouseName;
        //应发数量（最小单位数量）
        public double shouldDeliverQuantity;
        //应发数量（辅数量）
        public double shouldDeliverAuxiliaryQuantity;
        //实际发货数量（最小单位数量）
        public double realDeliverQuantity;
        //实际发货数量（辅数量）
        public double realDeliverAuxiliaryQuantity;
    }


    /**
     * quantity and auxiliaryQuantity, read by getLog and getTotalQty, are inherited from
     * OrderDetailSku rather than declared here.
     */
    public static class Detail extends OrderDetailSku {

        public int excludeStock;

        public String workOrderId;

        //销售商品的SkuId
        public long saleDetailId;

        // 销售商品的Id
        public long saleProductId;

        // 售价当前的价格类型标识
        public int priceIndex;

        // 自定义价格的类型名称
        public String priceName;

        // 选择的价格
        public double selectPrice;

        // 当前售价单位的对基独位的比例
        public double priceUnitRatio;

        // 当前的售价单位索引
        public int priceUnitIndex;

        // 当前的售价单位名称
        public String priceUnitName;

        // 如果是多选状态，选择单位类型Id
        public long priceTypeId;

        // 仓库ID
        public long dvyWarehouseId;

        // 仓库名称
        public String dvyWarehouseName;
        public double price;
        public double cost;
        public double profit;
        /**
         * Non-null by default. countTotalBatchQty and checkIsHasBatch iterate it directly, and
         * checkIsHasBatch uses its size to skip rows without batches.
         */
        public List<SaleProductBatchDetailEntity> batchDetails = new ArrayList<>();
        public String scanBarCode;
        //实际发货数量（辅数量）
        public double realDeliverAuxiliaryQuantity;
        //实际发货数量（最小单位数量）
        public double realDeliverQuantity;
        public int unitIndex;
        public String unitName;
        public double unitRatio;
        //批次数量合计
        @JSONField(deserialize = false, serialize = false)
        @Expose(deserialize = false, serialize = false)
        public double totalSkuBatchQty;
        @JSONField(deserialize = false, serialize = false)
        @Expose(deserialize = false, serialize = false)
        public String offlineId;
        /**
         * Resets before summing so repeated calls do not accumulate. Batches of 3 and 2 give 5,
         * and no batches give 0.
         */
        public void countTotalBatchQty() {
            totalSkuBatchQty = 0;
            for (SaleProductBatchDetailEntity batchDetailEntity : batchDetails) {
                totalSkuBatchQty += batchDetailEntity.quantity;
            }
        }
    }

    public static class ProductBatchInfo {
        public boolean hasMore;
        public Detail firstBatchDetail;
    }

    /**
     * Adds the profit of every row. A null or empty list gives 0, and rows with profit 1.5 and 2
     * give 3.5.
     */
    public double getProductProfit() {
        if (details == null || details.isEmpty()) {
            return 0;
        }
        double productProfit = 0;
        for (Detail sku : details) {
            productProfit += sku.profit;
        }
        return productProfit;
    }

    /**
     * With needRange, the range comes from minCost and maxCost, scaled by the first row's
     * priceUnitRatio, or by 1 when there are no rows. Without needRange, the first row's own cost
     * is used, and an empty list yields the literal "0". decimalDigit goes straight to
     * MoneyFormatter.
     */
    public String getCostSectionPrice(boolean needRange, int decimalDigit) {
        boolean isEmpty = details.isEmpty();
        if (needRange) {
            if (minCost != maxCost) {
                // For example, minCost 2, maxCost 3 and priceUnitRatio 12 format 24 and 36 and
                // join them with a tilde. Equal bounds format one value.
                return String.format("%s~%s", MoneyFormatter.formatNumber(Double.valueOf(minCost * (isEmpty ? 1 : details.get(0).priceUnitRatio)), decimalDigit),
                        MoneyFormatter.formatNumber(Double.valueOf(maxCost * (isEmpty ? 1 : details.get(0).priceUnitRatio)), decimalDigit));
            } else {
                return MoneyFormatter.formatNumber(Double.valueOf(minCost * (isEmpty ? 1 : details.get(0).priceUnitRatio)), decimalDigit);
            }
        } else if (isEmpty) {
            return "0";
        } else {
            // Reads cost from the row, not the order-level minCost, and formats it with
            // MoneyFormatter.format rather than formatNumber.
            return MoneyFormatter.format(details.get(0).cost * details.get(0).priceUnitRatio, decimalDigit);
        }
    }

    /**
     * 获取售价区间
     */
    public String getSaleSectionPrice(boolean needRange, int decimalDigit) {
        // Delegates with a discountRatio of 1.
        return getSaleSectionPrice(needRange, 1, decimalDigit);
    }

    /**
     * 获取售价区间
     */
    public String getSaleSectionPrice(boolean needRange, double discountRatio, int decimalDigit) {
        // With needRange, minPrice and maxPrice each go through DoubleUtil.multiply2 with the
        // discountRatio parameter, which shadows the field of the same name, and are joined by a
        // tilde only when they differ. Without needRange, an empty list returns "0"; otherwise the
        // first row's selectPrice is used and minPrice and maxPrice are ignored.
        if (needRange) {
            if (minPrice != maxPrice) {
                return String.format("%s~%s", MoneyFormatter.formatNumber(Double.valueOf(DoubleUtil.multiply2(minPrice, discountRatio)), decimalDigit),
                        MoneyFormatter.formatNumber(Double.valueOf(DoubleUtil.multiply2(maxPrice, discountRatio)), decimalDigit));
            } else {
                return MoneyFormatter.formatNumber(Double.valueOf(DoubleUtil.multiply2(minPrice, discountRatio)), decimalDigit);
            }
        } else if (details.isEmpty()) {
            return "0";
        } else {
            return MoneyFormatter.format(DoubleUtil.multiply2(details.get(0).selectPrice, discountRatio), decimalDigit);
        }
    }

    /**
     * 获取记录信息
     */
    public String getLog() {
        // Writes one space-terminated entry per row, tagged with its index, so an empty list
        // yields an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < details.size(); i++) {
            Detail detail = details.get(i);
            // The add or edit tag follows the order-level saleProductId, so every entry in one
            // call carries the same tag. A row with selectPrice 5.0 and priceUnitName box begins
            // "[0]add 5.0/box" when saleProductId is 0.
            stringBuilder.append(String.format("[%s]%s %s/%s %s%s ", i, saleProductId == 0 ? "add" : "edit",
                    detail.selectPrice, detail.priceUnitName, detail.quantity, detail.unitName));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns nothing. It recomputes totalQty and totalAuxQty from zero, so rows with quantities 2
     * and 3 leave totalQty at 5 however often it runs.
     */
    public void getTotalQty(){
        totalQty=0;
        totalAuxQty=0;
        for (Detail od : details) {
            totalQty+=od.quantity;
            totalAuxQty+=od.auxiliaryQuantity;
        }
    }

    /**
     * 商品是否赠品
     */
    public boolean isFree() {
        // Only flag value 1 counts as free; any other value reads as not free.
        return freeProductFlag == 1;
    }

    public void setFree(boolean free) {
        freeProductFlag = free ? 1 : 0;
    }

    public boolean isInfoConflict() {
        // True only for codes 3, 4, 5 and 9, the unit and spec conflicts. Every other code, such
        // as DELETED or SOLD_OUT, returns false.
        return conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE || conflictStatus == ConflictStatus.SPEC_BLOCK || conflictStatus == ConflictStatus.UNIT_DELETE || conflictStatus == ConflictStatus.SPEC_CHANGE;
    }

    /**
     * 是否为明细价格模式
     */
    public boolean isMultiPriceDetailMode() {
        // The null check comes first because comparing a null Integer with an int unboxes it and
        // throws NullPointerException.
        return multiPriceMode != null && multiPriceMode == MultiPriceMode.DETAIL;
    }

    public boolean isShowAct() {
        return isShowAct;
    }

    public void setShowAct(boolean showAct) {
        isShowAct = showAct;
    }

    public FullReductionActivity getActivity() {
        return activity;
    }

    public void setActivity(FullReductionActivity activity) {
        this.activity = activity;
    }

    public FullReductionActivityDetail getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(FullReductionActivityDetail activityDetail) {
        this.activityDetail = activityDetail;
    }

    /**
     * Builds productBatchInfo from the first row that has batches and flags whether more than one
     * batch exists across all rows. If the batch bit is off, or no row has batches,
     * productBatchInfo keeps its previous value.
     */
    public void checkIsHasBatch(Product product){
        // Only the lowest bit of batchStatus is tested, so any even value skips the scan.
        if ((product.batchStatus & 1) == 0) {
            return;
        }
        Detail firstDetail = null;
        boolean hasMore = false;
        int batchCount=0;
        for (SaleOrderData.Detail sku : details) {
            if(sku.batchDetails.size()==0){
                continue;
            }
            if (firstDetail == null) {
                firstDetail = sku;
            }
            batchCount+=sku.batchDetails.size();
            // The count runs across rows. Rows with 0, 1 and 1 batches pick the second row and set
            // hasMore at the third; rows with 0 and 1 leave hasMore false.
            if(batchCount>1){
                hasMore=true;
                break;
            }
        }
        if (firstDetail != null) {
            productBatchInfo = new ProductBatchInfo();
            productBatchInfo.firstBatchDetail = firstDetail;
            productBatchInfo.hasMore = hasMore;
        }

    }
}
