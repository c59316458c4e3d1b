/*
 * Carries one work-order process step for verification, including supplier, price, planned and
 * actual quantities in main and auxiliary units, unqualified quantities and remarks.
 * toWorkOrderProcess turns it into a WorkOrderProcess by passing each field on by name. startTime
 * and completionTime are not passed on. When Gson reads the two unqualified-quantity fields, it
 * accepts either spelling of the key, and it writes them under the lower-case spelling.
 */
package com.cytatix.operator.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments. Main-unit quantities
 * fall back to 0.0, while auxiliary-unit quantities stay null when absent.
 */
data class VerifyWorkOrderProcess(
    var woProcessId: Long = 0,//工单流程id
    var processId: Long = 0,//工序ID
    var processName: String? = null,//工序名称
    var startTime: Long = 0,//工序开始时间
    var completionTime: Long = 0,//工序完成时间
    var supplierId: Long = 0,//供应商ID
    var supplierName: String? = null,//供应商名称
    var supplierFlag: Long = 0,//供应商标记
    var price: Double = 0.0,//单价
    var plannedQuantity: Double = 0.0,//计划数量
    var actualQuantity: Double = 0.0,//实际数量
    var secondaryUnitQuantity: Double = 0.0, //二单位数量
    @SerializedName(value = "unqualifiedQty", alternate = ["unQualifiedQty"])
    var unqualifiedQty: Double = 0.0, //主单位不合格数量
    @SerializedName(value = "unqualifiedAuxQty", alternate = ["unQualifiedAuxQty"])
    var unqualifiedAuxQty: Double? = null, //辅单位不合格数量
    var plannedAuxiliaryQuantity: Double? = null, //辅单位计划数量
    var actualAuxiliaryQuantity: Double? = null, //辅单位实际数量
    var remark: String? = null, //备注
    var remarkImages: String? = null, //备注图片
    var reportRemark: String? = null, //报工备注
    var reportRemarkImages: String? = null, //报工备注图片
    var skuList: MutableList<WorkOrderProcessSku>? = null //对应SKU规格列表
) {
    /**
     * The result keeps the null or non-null state of every nullable field, including a null
     * skuList.
     */
    fun toWorkOrderProcess(): WorkOrderProcess {
        // Each SKU entry is replaced by its copy() in a new list, so later edits to either list do
        // not change the other.
        return WorkOrderProcess(
            processId = processId,
            processName = processName,
            woProcessId = woProcessId,
            supplierId = supplierId,
            supplierName = supplierName,
            supplierFlag = supplierFlag,
            plannedQuantity = plannedQuantity,
            actualQuantity = actualQuantity,
            price = price,
            remark = remark,
            remarkImages = remarkImages,
            reportRemark = reportRemark,
            reportRemarkImages = reportRemarkImages,
            secondaryUnitQuantity = secondaryUnitQuantity,
            unqualifiedQty = unqualifiedQty,
            unqualifiedAuxQty = unqualifiedAuxQty,
            plannedAuxiliaryQuantity = plannedAuxiliaryQuantity,
            actualAuxiliaryQuantity = actualAuxiliaryQuantity,
            skuList = skuList?.map { it.copy() }?.toMutableList()
        )
    }
}
