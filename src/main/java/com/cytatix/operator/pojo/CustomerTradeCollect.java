/*
 * Holds one customer's trade totals within a company: debts, balances, sales figures, overdue
 * state and clear-debt amounts. getReceiveClearTotalDebt uses overMaxOrderCount to choose which
 * clear-debt total to report.
 */
package com.cytatix.operator.pojo;

/**
 * @Description 客户交易统计实体
 *
 */
public class CustomerTradeCollect {
    /**
     * 客户Id
     */
    public long customerId;
    /**
     * 企业Id
     */
    public long corpId;
    /**
     * 客户销售总欠
     */
    public double totalSaleDebt;
    /**
     * 客户账户余额
     */
    public double customerBalance;
    /**
     * 客户总欠
     */
    public double realBalance;

    /**
     * 客户销售欠款
     */
    public double salesDebt;
    /**
     * 客户销售总额
     */
    public double salesAmount;
    /**
     * 客户销售单量
     */
    public double salesOrderCount;
    /**
     * 最大单量超限
     */
    public boolean overMaxOrderCount;
    /**
     * 客户可清欠总额
     */
    public double realClearAccountAmount;

    /**
     * 最大可清欠总额
     */
    public double maxClearAccountAmount;
    /**
     * 可抵用余额
     */
    public double offerBalance;
    /**
     * 最近销售时间
     */
    public long latestSalesTime;
    /**
     * 最近结算时间
     */
    public long latestSettleTime;
    /**
     * 逾期欠款
     */
    public double arrearDebt;
    /**
     * 是否有逾期订单
     */
    public boolean arrearSaleOrderStatus;
    /**
     * createTime, modifyTime and the sys fields are bookkeeping values that nothing in this class
     * reads.
     */
    public long createTime;
    public long modifyTime;
    public long sysSequence;
    public long sysVersion;
    public long sysStatus;

    /**
     * 客户端需要获取的清欠总额
     *
     * @return 超出最大单量时取最大可清欠总额，否则取客户可清欠总额
     */
    public double getReceiveClearTotalDebt() {
        // For example, with maxClearAccountAmount 500 and realClearAccountAmount 800, the result
        // is 500 when overMaxOrderCount is true and 800 when it is false.
        return overMaxOrderCount ? maxClearAccountAmount : realClearAccountAmount;
    }
}
