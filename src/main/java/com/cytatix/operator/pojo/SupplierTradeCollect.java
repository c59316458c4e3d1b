/*
 * Holds a supplier's trade totals, order counts, debts and timestamps as plain fields, with one
 * derived debt figure.
 */
package com.cytatix.operator.pojo;

public class SupplierTradeCollect {
    public long supplierId;
    public long corpId;

    public int purchaseOrderCount;
    public int uniOrderCount;

    public double purchaseAmount;
    public double purchaseDebt;
    public double maxClearAccountAmount;
    /**
     * 余额
     */
    public double supplierBalance;
    /**
     * 累欠
     */
    public double arrearDebt;
    /**
     * 总欠款
     */
    public double totalDebt;

    public int uniProductNum;
    public int purchaseDebtOrderCount;

    public long latestPurchaseTime;
    public long latestSettleTime;

    public long createTime;
    public long modifyTime;
    public long sysVersion;
    public long sysStatus;
    public long sysSequence;

    public boolean overMaxOrderCount;

    /**
     获取历史欠款
     */
    public double getReceiveClearTotalDebt() {
        // Returns maxClearAccountAmount when overMaxOrderCount is set and purchaseDebt otherwise;
        // the two amounts are not compared with each other.
        return overMaxOrderCount ? maxClearAccountAmount : purchaseDebt;
    }
}
