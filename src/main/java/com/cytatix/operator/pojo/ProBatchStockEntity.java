package com.cytatix.operator.pojo;

/**
 * The stock of one batch of one SKU in one warehouse.
 */
public class ProBatchStockEntity {
    public long batchStockId;
    public long batchId;
    public String batchNo;
    public long skuId;
    public double stock;
    public double lockStock;
    public double auxiliaryStock;
    public double lockAuxiliaryStock;
    public long manufactureTime;
    public long failureTime;
    public long sysVersion;

    /**
     * The batch's stock, less what is locked when deductLocked is set. Like the other stock models
     * this is not clamped at zero.
     */
    public double getAvailableStock(boolean deductLocked) {
        return deductLocked ? stock - lockStock : stock;
    }

    /**
     * The same as getAvailableStock for the auxiliary unit.
     */
    public double getAvailableAuxStock(boolean deductLocked) {
        return deductLocked ? auxiliaryStock - lockAuxiliaryStock : auxiliaryStock;
    }
}
