/*
 * Groups a sale summary, a stock-in summary and a warning summary.
 */
package com.cytatix.operator.pojo;

public class TodaySummaryStatistic {
    public SaleSummaryEntity saleStats;
    public InStockSummary.InStockSummaryEntity stockOrderEntity;
    public WarningSummary productStockAlarmEntity;
}
