/*
 * Holds one process step of a work order, with supplier, timing, planned and reported quantities,
 * remarks and an optional SKU list, deserialized by Gson. copyFrom overwrites most fields of an
 * existing instance from another one. deepCopy and toVerifyWorkOrderProcess produce new objects.
 * All three rebuild skuList from per-element copy() results, so the result and the source never
 * share the same list object.
 */
package com.cytatix.operator.pojo

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the quantity fields with annotations under either their value or alternate JSON name,
 * so both spellings fill the same property; the nullable auxiliary quantities stay null when
 * absent, while the plain quantities default to 0.0.
 */
data class WorkOrderProcess(
    var corpId: Long = 0,
    var workOrderId: Long = 0L,
    var woProcessId: Long = 0L,
    var processId: Long = 0L,
    var processName: String? = null,
    var supplierId: Long = 0,                           // 生产厂家ID，即供应商ID
    var supplierName: String? = null,                   // 生产厂家名称，即供应商名称
    var supplierFlag: Long = 0,                         // 0:未被删除，1:被删除
    var plannedQuantity: Double = 0.0,
    var actualQuantity: Double = 0.0,
    var plannedAuxiliaryQuantity: Double? = null,       // 计划辅助数量
    var actualAuxiliaryQuantity: Double? = null,        // 实际辅助数量
    var repairAuxiliaryQuantity: Double? = null,        // 辅助单位返修数量
    var price: Double = 0.0,
    var startTime: Long = 0L,
    var completionTime: Long = 0L,
    var remark: String? = null,
    var remarkImages: String? = null,
    var reportRemark: String? = null,
    var reportRemarkImages: String? = null,
    var reportOperatorName: String? = null,
    var flag: Int = 0,
    // 报工返修数量
    var repairQuantity: Double = 0.0,
    // 从数量
    var secondaryUnitQuantity: Double = 0.0,   // 辅助数量/从数量
    @SerializedName(value = "unqualifiedQty", alternate = ["unQualifiedQty"])
    var unqualifiedQty: Double = 0.0,          // 辅助不合格数量/不合格数量
    @SerializedName(value = "unqualifiedAuxQty", alternate = ["unQualifiedAuxQty"])
    var unqualifiedAuxQty: Double? = null,     // 辅助不合格数量
    @SerializedName(value = "lossAty", alternate = ["lossQty"])
    var lossQty: Double = 0.0,                 // 辅助损耗数量/损耗数量
    var lossAuxQty: Double? = null,            // 辅助损耗数量
    var skuList: MutableList<WorkOrderProcessSku>? = null
) {


    /**
     * copy from
     * @param originalProcess WorkOrderProcess              来源工序
     */
    fun copyFrom(originalProcess: WorkOrderProcess) {
        // corpId, workOrderId, reportOperatorName, repairQuantity and repairAuxiliaryQuantity are
        // not assigned here, so the receiver keeps its own values for them after the call.
        woProcessId = originalProcess.woProcessId
        supplierId = originalProcess.supplierId
        supplierName = originalProcess.supplierName
        supplierFlag = originalProcess.supplierFlag
        startTime = originalProcess.startTime
        completionTime = originalProcess.completionTime
        plannedQuantity = originalProcess.plannedQuantity
        actualQuantity = originalProcess.actualQuantity
        processName = originalProcess.processName
        processId = originalProcess.processId
        price = originalProcess.price
        flag = originalProcess.flag
        reportRemark = originalProcess.reportRemark
        reportRemarkImages = originalProcess.reportRemarkImages
        remark = originalProcess.remark
        remarkImages = originalProcess.remarkImages

        secondaryUnitQuantity = originalProcess.secondaryUnitQuantity
        unqualifiedQty = originalProcess.unqualifiedQty
        unqualifiedAuxQty = originalProcess.unqualifiedAuxQty
        lossQty = originalProcess.lossQty
        lossAuxQty = originalProcess.lossAuxQty
        plannedAuxiliaryQuantity = originalProcess.plannedAuxiliaryQuantity
        actualAuxiliaryQuantity = originalProcess.actualAuxiliaryQuantity

        // A null source list leaves skuList null; otherwise each element is replaced by its copy()
        // result in a fresh mutable list, so adding or removing entries here does not change the
        // source's list.
        skuList = originalProcess.skuList?.map { it.copy() }?.toMutableList()
    }

    // Plain copy() would share the same skuList reference between both objects, so the list is
    // rebuilt from element copies to keep them apart.
    fun deepCopy() = this.copy(skuList = skuList?.map { it.copy() }?.toMutableList())

    // Arguments are positional and must match VerifyWorkOrderProcess's constructor order; flag,
    // loss, repair, corpId, workOrderId and reportOperatorName values are not passed on.
    fun toVerifyWorkOrderProcess(): VerifyWorkOrderProcess = VerifyWorkOrderProcess(
        woProcessId,
        processId,
        processName,
        startTime,
        completionTime,
        supplierId,
        supplierName,
        supplierFlag,
        price,
        plannedQuantity,
        actualQuantity,
        secondaryUnitQuantity,
        unqualifiedQty,
        unqualifiedAuxQty,
        plannedAuxiliaryQuantity,
        actualAuxiliaryQuantity,
        remark,
        remarkImages,
        reportRemark,
        reportRemarkImages,
        skuList?.map { it.copy() }?.toMutableList()
    )

}
