/*
 * Carries work order list filters on top of PageRequest. Every filter is nullable except
 * splitStatus, which defaults to 0. isSame checks whether two requests match on a subset of these
 * filters.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.remote.model.PageRequest

class WorkOrderPageRequest : PageRequest() {
    /**
     * 负责人id
     */
    var staffId: Long? = null

    /**
     * 当前工序id
     */
    var currentProcessId: Long? = null

    /**
     * 当前供应商id
     */
    var currentSupplierId: Long? = null


    /**
     * 状态
     */
    var status: Int? = null

    var filterType: Int? = null

    /**
     * 供应商 id
     */
    var supplierId: Long? = null

    /**
     * 工序id
     */
    var processId: Long? = null

    /**
     * 商品编号
     */
    var barcode: String? = null

    var onlyBossVisibleSupplier: Int? = null

    /**
     * 拆单状态
     */
    var splitStatus: Int = 0


    /**
     * Uses == on the time range, search text, staff, current process and supplier, supplier,
     * process and barcode. Status, filterType, onlyBossVisibleSupplier and splitStatus are
     * skipped, so requests differing only there count as the same.
     */
    fun isSame(other: WorkOrderPageRequest): Boolean {
        return other.startTime == this.startTime &&
                other.endTime == this.endTime &&
                other.staffId == this.staffId &&
                other.currentProcessId == this.currentProcessId &&
                other.currentSupplierId == this.currentSupplierId &&
                other.searchText == this.searchText &&
                other.supplierId == this.supplierId &&
                other.processId == this.processId &&
                other.barcode == this.barcode
    }
}
