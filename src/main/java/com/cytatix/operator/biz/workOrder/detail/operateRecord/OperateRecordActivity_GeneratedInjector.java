/*
 * Single entry point a component uses to inject an OperateRecordActivity.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord;

public interface OperateRecordActivity_GeneratedInjector {
    void injectOperateRecordActivity(OperateRecordActivity operateRecordActivity);
}
