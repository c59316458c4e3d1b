package com.cytatix.operator.remote.model.response;

/**
 * Totals over the purchase orders a list filter matches. Boxed, so a total the server leaves out
 * stays null rather than reading as 0.
 */
public class StockOrderStatisticsResp {
    public Double totalPayableAmount;
    public Double totalCount;
    public Double totalQuantity;
    public Double totalDebt;
}
