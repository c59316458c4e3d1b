/*
 * Groups stock-in summary rows into month, year and year-month lists. Each row carries quantity,
 * order count, payable amount and its year, month and day. Each row reports its type field as its
 * item type, so a multi-item adapter can tell title rows from content rows.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * 入库汇总
 */

public class InStockSummary {

    public static class InStockSummaryEntity implements MultiItemEntity {

        public double quantity;
        public int orderCount;
        public double payableAmount;
        public int year;
        public int month;
        public int day;

        /**
         * Marked not to be serialized; getItemType returns it, so it is compared against the
         * ItemType values below.
         */
        @Expose(serialize = false)
        public int type;

        @Override
        public int getItemType() {
            return type;
        }

        public interface ItemType {
            int SUMMARY_TITLE = 0;
            int SUMMARY_CONTENT = 1;
        }

    }

    public List<InStockSummaryEntity> monthStockOrderStatsList;
    public List<InStockSummaryEntity> yearStockOrderStatsList;

    @Expose(serialize = false)
    public List<InStockSummaryEntity> yearMonthList;

}
