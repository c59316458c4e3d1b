package com.cytatix.operator.remote.model.response;

/**
 * Totals over the sale orders a list filter matches. Boxed, so a total the server leaves out stays
 * null rather than reading as 0.
 */
public class OrderStatisticsResp {
    public Double sumReceivable;
    public Double sumSummationReceivable;
    public Double sumDebt;
    public Double sumQuantity;
    public Double sumOrderCount;
}
