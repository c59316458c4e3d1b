/*
 * Paged request for work order products, with filters for merge status, order flag, supplier
 * visibility, order type, print status and supplier id. Each filter is read and written through
 * its own final accessor.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public final class WorkOrderProductPageRequest extends PageRequest {


    /**
     * Every filter except orderType is boxed, so each can be null when not set. orderType is a
     * primitive with no unset state and starts at 0.
     */
    private Integer mergeStatus;

    private Integer orderFlag;

    private Integer onlyBossVisibleSupplier;

    private int orderType;

    private Integer printStatus;

    private Long supplierId;

    public WorkOrderProductPageRequest() {
    }


    public final Integer getMergeStatus() {
        return this.mergeStatus;
    }

    public final Integer getOnlyBossVisibleSupplier() {
        return this.onlyBossVisibleSupplier;
    }

    public final Integer getOrderFlag() {
        return this.orderFlag;
    }

    public final int getOrderType() {
        return this.orderType;
    }

    public final Integer getPrintStatus() {
        return this.printStatus;
    }

    public final Long getSupplierId() {
        return this.supplierId;
    }

    public final void setMergeStatus(Integer mergeStatus) {
        this.mergeStatus = mergeStatus;
    }

    public final void setOnlyBossVisibleSupplier(Integer onlyBossVisibleSupplier) {
        this.onlyBossVisibleSupplier = onlyBossVisibleSupplier;
    }

    public final void setOrderFlag(Integer orderFlag) {
        this.orderFlag = orderFlag;
    }

    public final void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public final void setPrintStatus(Integer printStatus) {
        this.printStatus = printStatus;
    }

    public final void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
