/*
 * Callbacks the settle detail presenter drives: one pair shows a single record or its error, the
 * other a list of records or its error.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SettleRecord;

import java.util.List;

public interface SettleDetailView extends BaseView {
    void showRecord(SettleRecord record);

    void showRecords(List<SettleRecord> records);

    void showRecordError();

    void showRecordsError();
}
