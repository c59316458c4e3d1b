/*
 * Describes one product line in a stock order, with per-SKU details in skuList, chosen quantity
 * and price units, received and remaining quantities, and a conflict status. The price helpers
 * return either a min~max range or the first SKU's price as text. getTotalAuxQty recomputes
 * auxiliaryQuantity from the SKUs, and getLog builds a text trace of the SKU lines.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class StockOrderProduct {

    /**
     * Starts empty. The single-price path of getSaleSectionPrice reads element 0, so the list must
     * be non-empty there, whereas getCostSectionPrice returns "0" for an empty list.
     */
    public List<Detail> skuList = new ArrayList<>();

    public long corpId;
    public long stockOrderProductId;
    public long orderId;
    public long cartId;
    public long productId;
    public double auxiliaryQuantity;
    public String auxiliaryUnitName;
    public int priceUnitIndex;
    public String priceUnitName;
    public double priceUnitRatio;
    public double minPrice;
    public double maxPrice;

    public String productRemark;               // 商品备注

    public int quantityUnitIndex;
    public String quantityUnitName;
    public double quantityUnitRatio;
    public double quantity;                    // 订单总数
    public double priceQuantity;               // 数量（计算后）

    public int sameProductIndex;             // 跨单据时相同商品的下标
    public int sameProductStatus = 0;

    @com.google.gson.annotations.JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean freeProductFlag;           // 是否是赠品  1=是 0=否

    public int conflictStatus;               // 商品的规格/单位信息冲突状态


    /**
     * 采购单新加字段，单位+成本
     */
    public double minCostPrice;
    public double maxCostPrice;
    public int excludeCost;
    public double productRealQuantity;           // 订单实收（已入库数量）
    public double productRealAuxiliaryQuantity;           // 辅助单位实收（已入库数量）
    public double productRealQuantityAbs;              // 产品已入库成功的数量(无换算)
    public double productRemainQuantity;         // 待收货总数
    public double productRemainAuxiliaryQuantity;          // 待收货辅助单位剩余的数量

    /**
     * Annotated for exclusion in both fastjson and Gson. It is boxed, so it can be null when no
     * index has been assigned.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false, deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false, deserialize = false)
    public Integer productIndex;   // 产品下标，记录用户是第几个添加的产品


    /**
     * There is no code 2. isInfoConflict treats only 3 to 6 as info conflicts.
     */
    public interface ConflictStatus {
        int NORMAL = 0;                     // 正常
        int DELETED = 1;                    // 商品已删除
        int UNIT_RATIO_CHANGE = 3;          // 该商品的辅助单位的转化关系已发生改变
        int SPEC_BLOCK = 4;                 // 商品规格已屏蔽
        int UNIT_DELETE = 5;                // 该商品的某个辅助单位已删除
        int SPEC_CHANGE = 6;                // 该商品的规格信息发生改变
        int BATCH_CHANGE = 7;               // 该商品批号信息发生改变
        int STOCK_NOT_ENOUGH = 8;           // 库存不足
    }

    public interface ExcludeCostStatus {
        int INCLUDE = 0;                     // 计入采购成本
        int EXCLUDE = 1;                     // 不计入采购成本
    }

    /**
     * DELETED, BATCH_CHANGE, STOCK_NOT_ENOUGH and NORMAL all return false here.
     */
    public boolean isInfoConflict() {
        return conflictStatus == StockOrderProduct.ConflictStatus.UNIT_RATIO_CHANGE
                || conflictStatus == StockOrderProduct.ConflictStatus.SPEC_BLOCK
                || conflictStatus == StockOrderProduct.ConflictStatus.UNIT_DELETE
                || conflictStatus == StockOrderProduct.ConflictStatus.SPEC_CHANGE;
    }

    /**
     * Uses a ratio of 1.0, so prices are shown per base unit.
     */
    public String getSaleSectionPrice(boolean isShowSectionPrice, int decimalCount) {
        return getSaleSectionPrice(isShowSectionPrice, 1.0, decimalCount);
    }

    /**
     * Each price is passed with ratio to DoubleUtil.multiply2 and then formatted with
     * decimalCount. In range mode, equal min and max give a single value, otherwise the two
     * formatted values joined as "a~b". Outside range mode the first SKU's purchasePrice is used.
     */
    public String getSaleSectionPrice(boolean isShowSectionPrice, double ratio, int decimalCount) {
        String sectionPrice;
        if (isShowSectionPrice) {
            if (minPrice == maxPrice) {
                sectionPrice = NumberFormatUtils.format(Double.valueOf(DoubleUtil.multiply2(minPrice, ratio)), decimalCount);
            } else {
                sectionPrice = String.format("%s~%s", NumberFormatUtils.
                                format(Double.valueOf(DoubleUtil.multiply2(minPrice, ratio)), decimalCount),
                        NumberFormatUtils.format(Double.valueOf(DoubleUtil.multiply2(maxPrice, ratio)), decimalCount));
            }
        } else {
            sectionPrice = NumberFormatUtils.format(DoubleUtil.multiply2(skuList.get(0).purchasePrice, ratio), decimalCount);

        }
        return sectionPrice;
    }

    /**
     * Works like the sale version but applies no ratio. Outside range mode it uses the first SKU's
     * skuCost, or "0" when there are no SKUs.
     */
    public String getCostSectionPrice(boolean isShowSectionPrice, int decimalCount) {
        String sectionPrice;
        if (isShowSectionPrice) {
            if (minCostPrice == maxCostPrice) {
                sectionPrice = NumberFormatUtils.format(Double.valueOf(minCostPrice), decimalCount);
            } else {
                sectionPrice = String.format("%s~%s", NumberFormatUtils.
                                format(Double.valueOf(minCostPrice), decimalCount),
                        NumberFormatUtils.format(Double.valueOf(maxCostPrice), decimalCount));
            }
        } else {
            if (skuList.isEmpty()) {
                sectionPrice = "0";
            } else {
                sectionPrice = NumberFormatUtils.format(skuList.get(0).skuCost, decimalCount);
            }
        }

        return sectionPrice;
    }

    // 规格的新增/编辑日志
    public String getLog() {
        // Adds one line per SKU, starting with its bracketed index and "add" when
        // stockOrderProductId is 0, otherwise "edit". An empty list yields "".
        String log = "";
        for (int i = 0; i < skuList.size(); i++) {
            Detail detail = skuList.get(i);
            log += String.format("[%s]%s %s %s \n",i, stockOrderProductId == 0 ? "add" : "edit", detail.purchasePrice, quantityUnitIndex, detail.quantity);
        }

        return log;
    }

    /**
     * Despite its name it returns nothing. It resets the total to 0 and then sums the SKUs, so an
     * empty list gives 0; example: SKUs with 1.5 and 2 give 3.5.
     */
    public void getTotalAuxQty() {
        // 计算辅助单位的总数
        auxiliaryQuantity = 0d;
        for (OrderDetailSku detailSku : skuList) {
            auxiliaryQuantity += detailSku.auxiliaryQuantity;
        }
    }

    /**
     * The SKU entry type held in skuList. It adds batch, cost, received quantities and purchase
     * prices to OrderDetailSku.
     */
    public static class Detail extends OrderDetailSku {
        public long failureTime;                                  // 过期时间
        public long manufactureTime;                              // 生产时间
        public String batchNo;                                    // 批号
        public double skuCost;                                    // 成本
        public double realQuantity;                               // 实收
        public double realAuxiliaryQuantity;                      // 辅助单位实收
        public double purchasePrice;                              // 采购单价
        public double purchaseOrigionPrice;                       // 原采购单价
    }
}
