/*
 * Callbacks the presenter uses to push loaded settlement records and staff lists into
 * SettleRecordActivity and to stop its refresh indicators.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface SettleRecordView extends BaseView {

    /**
     * In SettleRecordActivity, isRefresh also decides whether further pages can be loaded.
     */
    void showRecords(List<SettleRecord> records, boolean isRefresh);

    void finishRefreshing();

    void showStaffs(List<Staff> staffs);
}
