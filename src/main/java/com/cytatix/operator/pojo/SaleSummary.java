package com.cytatix.operator.pojo;

import java.util.List;

import s1.a_2;

/**
 * All three lists share SaleSummaryEntity, and its type field picks the row layout.
 */
public class SaleSummary {

    public List<SaleSummaryEntity> monthSaleStatsList;

    public List<SaleSummaryEntity> yearSaleStatsList;

    @a_2(serialize = false)
    public List<SaleSummaryEntity> yearMonthList;

}
