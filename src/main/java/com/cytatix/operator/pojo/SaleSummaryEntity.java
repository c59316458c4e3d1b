/*
 * One row of sale statistics for a year, month or day, also used as a list item whose view type is
 * its type field.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

public class SaleSummaryEntity implements MultiItemEntity {

    public int orderCount;

    // 年
    public int year;

    // 月
    public int month;

    // 日
    public int day;

    // 回款金额
    public double receivable;

    // 利润
    public double profit;

    public double quantity;

    //类型
    @Expose(serialize = false)
    public int type;

    /**
     * 聚合展示类型
     */
    public interface ItemType {
        //头部（3个tab，上一个下一个，月份展示）
        int SUMMARY_TITLE = 0;
        //总数汇总
        int SUMMARY_CONTENT = 1;
    }

    /**
     * Returns type unchanged, so a row shows as title or content only according to the value the
     * caller stored.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
