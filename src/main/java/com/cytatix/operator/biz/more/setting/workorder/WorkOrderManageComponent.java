/*
 * Exposes the one method that injects a WorkOrderManageActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.workorder;

public interface WorkOrderManageComponent {

    void inject(WorkOrderManageActivity activity);
}
