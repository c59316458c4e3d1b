/*
 * Models one repair or processing work order, with its type and status codes kept as constants in
 * nested objects. The Gson SerializedName alternates let the unqualified totals also be read from
 * keys spelled with a capital Q. The derived properties all read status: one tells whether goods
 * can be received, one whether the order is still editable, and one lists the statuses still
 * ahead. Supplier display text is built from the supplier name and company name.
 */
package com.cytatix.operator.pojo

import com.google.gson.annotations.SerializedName

class RepairOrderEntity {

    /**
     * Values for orderType.
     */
    object OrderType {
        /** 维修 */
        const val REPAIR = 0

        /** 修配 */
        const val PROCESSING = 1
    }

    /**
     * Values for status; nextStatusList relies on the numbers running 0 to 4 in workflow order,
     * with CANCELLED after COMPLETED.
     */
    object Status {
        /**
         * 待送厂
         */
        const val PENDING_DELIVERY = 0

        /**
         * 已送厂
         */
        const val DELIVERED = 1

        /**
         * 已收厂
         */
        const val FACTORY_RECEIVED = 2

        /**
         * 返修加工
         */
        const val PROCESSING = 3

        /**
         * 已完成
         */
        const val COMPLETED = 4

        /**
         * 已取消
         */
        const val CANCELLED = 5

    }

    /** 企业id */
    var corpId: Long = 0

    /** 制单人id */
    var createStaffId: Long = 0

    /** 制单人名称 */
    var createStaffName: String? = null

    /** 创建时间 */
    var createTime: Long = 0

    /** 客户id */
    var customerId: Long = 0

    /** 客户名称 */
    var customerName: String? = null

    /** 预计完工时间 */
    var expectedCompletionTime: Long = 0

    /**
     * 实际金额
     */
    var factTotalAmount: Double = 0.0

    /** 最后修改时间 */
    var modifyTime: Long = 0

    /** 工单id */
    var orderId: Long = 0

    /** 工单号 */
    var orderNo: String? = null

    /** 工单类型 0 维修 1 修配 */
    var orderType: Int = 0

    /** 打印次数 */
    var printCount: Int = 0

    /** 工序id */
    var processId: Long = 0

    /** 工序名称 */
    var processName: String? = null

    /** 备注 */
    var remark: String? = null

    /** 备注图片 */
    var remarkImages: String? = null

    /** 排序方式 */
    var sortDirection: Int = 0

    /** 排序字段key */
    var sortKey: String? = null

    /** 制单员工id */
    var staffId: Long = 0

    /** 制单员工名称 */
    var staffName: String? = null

    /**
     * 当前状态，取值见 [Status]
     * */
    var status: Int = 0

    val isCanReceive: Boolean
        get() = when (status) {
            // Status 1 is DELIVERED and 2 is FACTORY_RECEIVED, so only statuses 1 to 3 return
            // true; pending delivery, completed, cancelled and any unknown code return false.
            2, 1, Status.PROCESSING -> true
            else -> false
        }

    val isEditable: Boolean
        get() = when (status) {
            // Only completed and cancelled orders are locked, so any other code, even an unknown
            // one, counts as editable.
            Status.COMPLETED, Status.CANCELLED -> false
            else -> true
        }

    /** 供应商公司名称 */
    var supplierCompanyName: String? = null

    /** 供应商预计完工时间 */
    var supplierCompletionTime: Long = 0

    /** 供应商id */
    var supplierId: Long = 0

    /** 供应商名称 */
    var supplierName: String? = null

    /** 总金额 */
    var totalAmount: Double = 0.toDouble()

    /** 总数量 */
    var totalAuxQty: Double = 0.toDouble()

    /** 总损耗辅数量 */
    var totalLossAuxQty: Double = 0.toDouble()

    /** 总损耗中包数量 */
    var totalLossQty: Double = 0.toDouble()

    /** 总中包数量 */
    var totalQty: Double = 0.toDouble()

    /** 合格辅数量 */
    var totalQualifiedAuxQty: Double = 0.toDouble()

    /** 合格数量 */
    var totalQualifiedQty: Double = 0.toDouble()

    /** 不合格辅数量 */
    @SerializedName(value = "totalUnqualifiedAuxQty", alternate = ["totalUnQualifiedAuxQty"])
    var totalUnqualifiedAuxQty: Double = 0.toDouble()

    /** 不合格中包数量 */
    @SerializedName(value = "totalUnqualifiedQty", alternate = ["totalUnQualifiedQty"])
    var totalUnqualifiedQty: Double = 0.toDouble()

    /** 版本号 */
    var version: Int = 0

    /**
     * Starts as an empty mutable list, so callers can add entries without creating one first.
     */
    var woOrderList: MutableList<WoOrder> = ArrayList()

    /** 当前状态之后直到已完成的所有状态 */
    val nextStatusList: List<Int>
        get() {
            // Covers COMPLETED, CANCELLED and any larger code, so a cancelled order has no next
            // status.
            if (status >= Status.COMPLETED) {
                return emptyList()
            }
            // The range is inclusive, so status 1 gives [2, 3, 4] and status 0 gives [1, 2, 3, 4];
            // CANCELLED is never included.
            return (status + 1..Status.COMPLETED).toList()
        }

    /**
     * The format gets the company first and the name second. If the name is missing, the company
     * is returned alone, or an empty string if that is null too. The result is never null.
     */
    fun getSupplierNameStr(format: String): String? {
        val name = supplierName
        val company = supplierCompanyName
        return when {
            name.isNullOrEmpty() -> company ?: ""
            // Reached only when the name is non-empty, so the name is returned alone.
            company.isNullOrEmpty() -> name
            else -> String.format(format, company, name)
        }
    }

    /**
     * 工单信息
     */
    class WoOrder {

        /** 工单id */
        var orderId: Long = 0

        /** 工单号 */
        var orderNo: String? = null
    }
}
