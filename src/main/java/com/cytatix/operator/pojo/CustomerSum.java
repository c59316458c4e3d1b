package com.cytatix.operator.pojo;

/**
 * 客户管理的总计
 *
 */

public class CustomerSum {

    /**
     * 总客户数
     */
    public int totalCustomerCount;
    /**
     * 总可用余额
     */
    public double totalBalance;
    /**
     * 总销售欠款数
     */
    public double totalSaleDebt;
    /**
     * 总进货欠款数
     */
    public double totalOrderDebt;
}
