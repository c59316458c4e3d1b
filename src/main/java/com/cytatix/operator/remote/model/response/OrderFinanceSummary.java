/*
 * Holds two running money totals for orders, receivable and outstanding debt, as doubles.
 */
package com.cytatix.operator.remote.model.response;

public class OrderFinanceSummary {
    public double totalReceivable;//累计应收
    public double totalDebt;//累计欠款
}
