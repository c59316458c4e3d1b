/*
 * Pairs a settle order with one detail record of a settle record.
 */
package com.cytatix.operator.pojo;

public class SettleFlow {
    public SettleRecord.DetailRecordBean detailRecord;
    public SettleOrder settleOrder;
}
