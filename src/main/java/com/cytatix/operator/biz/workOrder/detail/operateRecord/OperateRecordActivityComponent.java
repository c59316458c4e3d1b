package com.cytatix.operator.biz.workOrder.detail.operateRecord;

/**
 * The name the activity and fragment components use for the operation record screen's injector; the inject method is
 * {@link OperateRecordActivity_GeneratedInjector}'s.
 */
public interface OperateRecordActivityComponent extends OperateRecordActivity_GeneratedInjector {
}
