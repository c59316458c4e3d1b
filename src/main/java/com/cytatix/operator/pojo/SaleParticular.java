/*
 * One month's summary entity plus a list of per-day summaries, empty by default.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class SaleParticular {
    public SaleSummaryEntity saleStatsOfMonth;
    public List<SaleSummaryEntity> saleStatsGroupByDay = new ArrayList<>();
}
