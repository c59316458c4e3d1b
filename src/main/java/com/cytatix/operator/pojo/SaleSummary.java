/*
 * Groups monthly, yearly and year-month sale statistics. yearMonthList is skipped in Gson output
 * when @Expose is honoured.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class SaleSummary {

    public List<SaleSummaryEntity> monthSaleStatsList;

    public List<SaleSummaryEntity> yearSaleStatsList;

    @Expose(serialize = false)
    public List<SaleSummaryEntity> yearMonthList;

}
