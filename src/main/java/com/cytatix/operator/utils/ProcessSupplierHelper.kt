/*
 * Merges a fetched process-to-supplier list into the caller's map, keyed by processId, then gives
 * each selected work-order process a supplierId and supplierName. Each process keeps, replaces or
 * clears its choice based on its map entry. The map is changed in place, so it carries state
 * between calls.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProcessSupplierDetail
import com.cytatix.operator.pojo.WorkOrderProcess

/**
 *  ProcessSupplierHelper 是工序供应商的辅助类，用于处理工序和供应商的关联关系。
 */
public object ProcessSupplierHelper {

    /**
     * 批量给 selectedProcessList 赋 supplierId / supplierName。
     * 同时把 list 按 processId 记录到 processSupplierDict。
     */
    fun assignSuppliers(
        processSupplierDict: MutableMap<Long, ProcessSupplier>,
        selectedProcessList: List<WorkOrderProcess>,
        list: List<ProcessSupplier>?
    ) {
        if (list != null) {
            // 相同工序归组
            processSupplierDict.putAll(list.associateBy { it.processId })

            // 遍历配置的工序，赋供应方
            selectedProcessList.forEach { workOrderProcess ->
                processSupplierDict[workOrderProcess.processId]?.suppliers?.filter {
                    // Suppliers for which isDetailSupplier returns true are never candidates. A
                    // process with no map entry or with null suppliers is left unchanged.
                    !SupplierFlagUtils.isDetailSupplier(
                        it
                    )
                }?.let { suppliers ->
                    if (workOrderProcess.supplierId != 0L) {
                        // A current selection that is still among the candidates is kept, and the
                        // defaulting below is skipped.
                        if (suppliers.any { it.supplierId == workOrderProcess.supplierId }) {
                            return@forEach
                        }
                        // 已选供应方不在可选列表中，清空
                        workOrderProcess.supplierId = 0
                        workOrderProcess.supplierName = null
                    }

                    // 优先设置上次供应方
                    if (suppliers.isNotEmpty()) {
                        // The entry flagged lastSupplier wins; otherwise the first candidate is
                        // used.
                        val detailSupplier =
                            suppliers.firstOrNull { it.lastSupplier } ?: suppliers[0]
                        workOrderProcess.supplierId = detailSupplier.supplierId
                        workOrderProcess.supplierName = detailSupplier.supplierName
                    } else {
                        workOrderProcess.supplierId = 0
                        workOrderProcess.supplierName = null
                    }
                }
            }
        }
    }


}
