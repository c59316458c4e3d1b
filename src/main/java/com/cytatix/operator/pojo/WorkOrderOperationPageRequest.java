/*
 * Paged request for a work order's operations, keyed by workOrderId, with an optional supplier
 * visibility filter.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public final class WorkOrderOperationPageRequest extends PageRequest {

    private long workOrderId;

    /**
     * A boxed Integer, so it can be null when not set, unlike workOrderId, which starts at 0.
     */
    private Integer onlyBossVisibleSupplier;



    public final Integer getOnlyBossVisibleSupplier() {
        return onlyBossVisibleSupplier;
    }

    public final long getWorkOrderId() {
        return workOrderId;
    }

    public final void setOnlyBossVisibleSupplier(Integer onlyBossVisibleSupplier) {
        this.onlyBossVisibleSupplier = onlyBossVisibleSupplier;
    }

    public final void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
