/*
 * Paging request for repair orders that adds filters on top of the inherited PageRequest fields.
 * Most filters are boxed Long or Integer values, so each can stay null, meaning unset, which
 * differs from zero. Only pageDeadline and timeType are primitives, so they always send a value.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public final class RepairOrderPageRequest extends PageRequest {
    /**
     * Boxed filter: null leaves the customer unset, unlike a primitive field, which would default
     * to 0.
     */
    private Long customerId;

    private Integer orderType;

    /**
     * Primitive long, so a deadline that is never set reads as 0 rather than null.
     */
    private long pageDeadline;

    private Long processId;

    private Long staffId;

    private Integer status;

    private Long supplierId;

    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int timeType;

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final Integer getOrderType() {
        return this.orderType;
    }

    public final long getPageDeadline() {
        return this.pageDeadline;
    }

    public final Long getProcessId() {
        return this.processId;
    }

    public final Long getStaffId() {
        return this.staffId;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final Long getSupplierId() {
        return this.supplierId;
    }

    public final int getTimeType() {
        return this.timeType;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public final void setPageDeadline(long pageDeadline) {
        this.pageDeadline = pageDeadline;
    }

    public final void setProcessId(Long processId) {
        this.processId = processId;
    }

    public final void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public final void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
