package com.cytatix.operator.pojo

/**
 * 维修/修配工单信息
 */
class RepairCartEntity {

    /** 草稿id */
    var cartId: Long = 0
    /** 企业id */
    var corpId: Long = 0
    /** 制单员工id */
    var createStaffId: Long = 0
    /** 制单员工名称 */
    var createStaffName: String? = null
    /** 制单时间 */
    var createTime: Long = 0
    /** 客户id */
    var customerId: Long = 0
    /** 客户名称 */
    var customerName: String? = null
    /** 预计完工时间 */
    var expectedCompletionTime: Long = 0
    /** 单据最后一次修改时间 */
    var modifyTime: Long = 0
    /** 工单id，非0表示编辑已有工单 */
    var orderId: Long = 0
    /** 工单类型 0维修 1修配 */
    var orderType: Int = 0
    /** 工序id */
    var processId: Long = 0
    /** 工序名称 */
    var processName: String? = null
    /** 品种数 */
    var productCount: Int = 0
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
    /** 总中包数量 */
    var totalQty: Double = 0.toDouble()
    /** 合格辅数量 */
    var totalQualifiedAuxQty: Double = 0.toDouble()
    /** 合格数量 */
    var totalQualifiedQty: Double = 0.toDouble()
    /** 版本号 */
    var version: Int = 0
    /** 订单列表 */
    var woOrderList: MutableList<WoOrder> = ArrayList()

    /**
     * An order ID of zero means a new draft. Any non-zero ID, including a negative one, counts as
     * editing an existing order, so callers must leave orderId at 0 for new drafts. The nested
     * WoOrder and the top-level RepairOrderEntity.WoOrder are separate types, even though they
     * have the same fields.
     */
    val isEdit: Boolean
        get() = orderId != 0L

    /**
     * 工单信息
     */
    class WoOrder {
        /** 工单id */
        var orderId: Long = 0
        /** 工单编号 */
        var orderNo: String? = null
    }
}
