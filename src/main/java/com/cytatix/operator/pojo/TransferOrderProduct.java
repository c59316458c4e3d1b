/*
 * Describes one product line of a transfer order or cart, with stock, quantities in base and
 * auxiliary units, a conflict status and per-SKU details. Each TransferSku adds a unit cost and a
 * list of TransferBatchSku batch entries. getTotalAuxQty sums the SKUs' auxiliary quantities into
 * the auxiliaryQuantity field. totalCostStr summarises SKU costs as one value or a min~max range.
 * isInfoConflict reports whether conflictStatus is one of four conflict codes.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderProduct {
    public long corpId;
    public long transferOrderProductId;
    public long orderId;
    public long cartId;
    public long productId;
    public String productNo;
    public String productName;
    public String productImage;
    public int productStatus;
    public String productRemark;
    public String barcode;
    public String remark;
    public long fromWarehouseId;
    public double productStock;
    public double auxiliaryQuantity;
    public double baseUnitQuantity;
    public double quantity;
    public int conflictStatus;// 冲突状态
    public double quantityUnitRatio;
    public int quantityUnitIndex;
    public String auxiliaryUnitName;
    public String quantityUnitName;
    public List<TransferSku> skuList = new ArrayList<>();
    public boolean more;

    public interface ConflictStatus {
        //商品信息无变更，正常
        int NORMAL = 0;
        //已删除
        int DELETED = 1;
        //单位换算比例变化
        int UNIT_RATIO_CHANGE = 3;
        //禁用
        int SPEC_BLOCK = 4;
        //单位被删除
        int UNIT_DELETE = 5;
        //进销价等信息变化
        int SPEC_CHANGE = 6;
        //辅助单位信息变化
        int AUX_UNIT_CHANGE = 7;
        //批次信息变化
        int BATCH_INFO_CHANGE = 8;
    }

    /**
     * Despite the void return, this overwrites auxiliaryQuantity with the sum over skuList: SKUs
     * with 1.5 and 2 give 3.5, and an empty list gives 0. skuList must not be null. Call this
     * again after skuList changes before reading auxiliaryQuantity.
     */
    public void getTotalAuxQty() {
        auxiliaryQuantity = 0;
        for (OrderDetailSku sku : this.skuList) {
            auxiliaryQuantity += sku.auxiliaryQuantity;
        }
    }

    /**
     * The first sku sets both bounds. Costs 2.5 and 4 give "2.5~4". An empty list
     * gives min equal to max equal to 0, formatted as one value.
     */
    public String totalCostStr(int decimalCount) {
        double min = 0d;
        double max = 0d;
        boolean first = true;
        for (TransferSku sku : skuList) {
            // The first flag lets the first SKU's cost replace the starting 0 for both bounds.
            // Without it, costs that are all above 0 would leave min stuck at 0.
            if (first || sku.cost < min) {
                min = sku.cost;
            }
            if (first || (sku.cost > max)) {
                max = sku.cost;
            }
            first = false;
        }
        // Equal bounds, such as a single SKU or several SKUs with the same cost, are formatted
        // with formatDouble rather than as a range.
        if (min == max) {
            return NumberFormatUtils.formatDouble(min, decimalCount);
        } else {
            return String.format("%s~%s", NumberFormatUtils.formatNumber(Double.valueOf(min), decimalCount),
                    NumberFormatUtils.formatNumber(Double.valueOf(max), decimalCount));
        }
    }

    /**
     * Only codes 3, 4, 5 and 6 return true; NORMAL, DELETED, AUX_UNIT_CHANGE and BATCH_INFO_CHANGE
     * do not count.
     */
    public boolean isInfoConflict() {
        return conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE || conflictStatus == ConflictStatus.SPEC_BLOCK
                || conflictStatus == ConflictStatus.UNIT_DELETE || conflictStatus == ConflictStatus.SPEC_CHANGE;
    }

    /**
     * Extends OrderDetailSku, so getTotalAuxQty reads its inherited auxiliaryQuantity, while cost
     * feeds totalCostStr.
     */
    public static class TransferSku extends OrderDetailSku {
        public double cost;
        public List<TransferBatchSku> batchDetails = new ArrayList<>();
    }

    /**
     * One batch's share of a SKU, with its own quantities and manufacture and failure times stored
     * as long values.
     */
    public static class TransferBatchSku {
        public long batchId;
        public String batchNo;
        public long manufactureTime;
        public long failureTime;
        public double quantity;
        public double baseUnitQuantity;
        public String auxiliaryUnitName;
        public double auxiliaryQuantity;
    }

}
