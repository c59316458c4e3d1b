/*
 * Holds one production-order line being assigned, with its quantities, five unit names, four unit
 * ratios and the customer. getUnitName reads unitIndex to pick one of the unit names.
 */
package com.cytatix.operator.pojo

/**
 * Only units 2 to 5 have a ratio field; unit 1 has none, and every ratio defaults to 0.0.
 */
data class WorkOrderAssign(
    // 原生产单id
    var orderId: Long = 0,
    // 原生产单中的商品id
    var orderProductId: Long = 0,
    // 原生产单中的规格id
    var skuId: Long = 0,
    // 原生产单中的规格商品id
    var orderSkuId: Long = 0,
    // 生产单单号
    var orderNo: String? = null,
    // 生产单自定义单号
    var customOrderNo: String? = null,
    // 单位商品数量
    var quantity: Double = 0.0,
    // 基本商品数量
    var orderQuantity: Double = 0.0,

    // 已分配数量
    var assignedQuantity: Double = 0.0,
    // 选择的单位索引
    var unitIndex: Int = 0,
    var unit2Ratio: Double = 0.0,
    var unit3Ratio: Double = 0.0,
    var unit4Ratio: Double = 0.0,
    var unit5Ratio: Double = 0.0,
    var unit1Name: String? = null,
    var unit2Name: String? = null,
    var unit3Name: String? = null,
    var unit4Name: String? = null,
    var unit5Name: String? = null,
    // 客户id
    var customerId: Long = 0,
    // 客户名字
    var customerName: String? = null
) {
    /**
     * Maps the 0-based unitIndex to a name; for example, unitIndex 2 returns unit3Name.
     */
    fun getUnitName(): String? {
        var unitName: String? = null
        // An index outside 0..4 matches no branch, so the result stays null.
        when (unitIndex) {
            0 -> {
                unitName = unit1Name
            }
            1 -> {
                unitName = unit2Name
            }
            2 -> {
                unitName = unit3Name
            }
            3 -> {
                unitName = unit4Name
            }
            4 -> {
                unitName = unit5Name
            }
        }
        return unitName
    }
}
