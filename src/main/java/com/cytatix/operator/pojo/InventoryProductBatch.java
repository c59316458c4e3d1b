/*
 * Holds one batch's stock in up to five units, plus auxiliary-unit data, batch number, manufacture
 * and failure times, and a display fold flag.
 */
package com.cytatix.operator.pojo;

public class InventoryProductBatch {

    public Double auxiliaryUnitQuantity;

    public String auxiliaryUnit;
    public double auxiliaryRealStock;

    public long batchId;

    public Double unit1Quantity;
    public Double unit2Quantity;
    public Double unit3Quantity;
    public Double unit4Quantity;
    public Double unit5Quantity;
    public double realStock;
    public String batchNo;
    public long manufactureTime;
    public long failureTime;
    public long stockInventorySheetSkuId;

    // 控制折叠状态
    public Boolean isFold = null;

    public boolean isFold() {
        // Computed only while unset: a batch is folded exactly when all five unit quantities are
        // null. Passing null to setFold makes the next call compute it again.
        if (isFold == null) {
            isFold = unit1Quantity == null && unit2Quantity == null && unit3Quantity == null && unit4Quantity == null && unit5Quantity == null;
        }
        return isFold;
    }

    public void setFold(Boolean fold) {
        isFold = fold;
    }
}
