/*
 * Exposes the single method that injects a WorkOrderCommonRemarkActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.workorder;

public interface WorkOrderCommonRemarkComponent {

    void inject(WorkOrderCommonRemarkActivity activity);
}
