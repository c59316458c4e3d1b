/*
 * Adapter entry for one accessory order operation: who performed it, when, on which order and
 * corp, and with what content.
 */
package com.cytatix.operator.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

class AccessoryOperationEntity : MultiItemEntity {
    var operationId: Long? = null
    var operatorId: Long? = null
    var operatorName: String? = null
    /**
     * The codes match the companion constants, which also define 4 as OBSOLETE.
     */
    var type: Int? = null // 1 添加配件料 2修改备注 3打印配件料
    var createTime: Long? = null
    var orderId: Long? = null
    var corpId: Long? = null
    var content: String? = null
    /**
     * Always 0, so a multi-type adapter shows every entry with the same view type.
     */
    override val itemType: Int
        get() = 0

    companion object {
        const val ADD_ORDER = 1
        const val UPDATE_ORDER_REMARK = 2
        const val PRINT_ORDER = 3
        const val OBSOLETE = 4
    }
}
