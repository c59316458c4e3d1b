/*
 * Cart line for an auxiliary material order, with per-SKU quantities and the linked work orders.
 * recalculateTotalWeight fills each SKU's totalWeight from the given Product. It uses the quantity
 * unit index of this line, the product's weight unit and the global product setting.
 */
package com.cytatix.operator.pojo

import android.text.TextUtils
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.utils.DoubleUtil
import kotlin.math.abs
import kotlin.math.min

class AuxiliaryMaterialOrderProduct {

    class WoOrder {
        var orderId: Long = 0
        var orderNo: String? = null
    }

    class AuxiliaryMaterialOrderProductSku : OrderDetailSku() {
        var accSkuId: Long = 0
        var baseUnitQuantity: Double = 0.0
        var totalLength: Double = 0.0
        var totalWeight: Double = 0.0
    }

    object ConflictStatus {
        const val NORMAL = 0 //正常
        const val DELETED = 1 //商品已删除
        const val UNIT_DELETE = 2 //商品单位已删除
        const val UNIT_RATIO_CHANGE = 3
        const val UNDER_STOCK = 4
    }

    var cartId: Long = 0
    var productId: Long = 0
    var accProductId: Long = 0
    var skuId: Long = 0
    var barcode: String? = null
    var totalCost: Double = 0.0
    var quantity: Double = 0.0
    var conflictStatus: Int = 0
    var baseUnitQuantity: Double = 0.0
    var auxiliaryQuantity: Double = 0.0
    var quantityUnitIndex: Int = 0
    var remark: String? = null
    var corpId: Long = 0

    var weightUnitShow: String? = null //商品重量单位的名字

    var skuList: List<AuxiliaryMaterialOrderProductSku> = ArrayList()
    var woOrderList: List<WoOrder> = ArrayList()


    /**
     * True only when the global product setting has an enabled "productWeight" attribute and the
     * product's weight is positive.
     */
    private fun isProductWeightOpen(product: Product) = run {
        ManagerRegistry.getInstance().saleManager.productSetting.attrList.find { it.attrKey == "productWeight" && it.attrStatus } != null
                && product.productWeight > 0
    }

    fun recalculateTotalWeight(product: Product?) {
        if (product == null) return

        val isProductWeightOpen = isProductWeightOpen(product) && product.productWeight > 0

        var orderUnit: Product.Unit? = null
        var weightUnit: Product.Unit? = null
        if (isProductWeightOpen) {
            //重量计量单位index
            val weightUnitIndex: Int = min(product.weightUnit, product.unitList.size - 1)
            //商品基本单位基于的下标
            orderUnit = product.unitList[quantityUnitIndex]
            //商品按某单位的重量设置
            weightUnit = product.unitList[weightUnitIndex]
        }

        // Example: the quantity is -2 in a unit with ratio 10, the weight unit ratio is 5, and
        // productWeight is 3. Then abs gives 2, multiplying by 10 gives 20, dividing by 5 gives 4,
        // and the result is totalWeight 12.
        skuList.forEach { sku ->
            //是否开启了重量
            if (isProductWeightOpen && sku.quantity != 0.0) {
                // abs keeps the weight non-negative even for negative quantities.
                var weight = abs(sku.quantity)
                //是否为重量单位下单，如果不是则需要计算
                if (quantityUnitIndex != product.weightUnit) {
                    //转基本单位
                    weight = DoubleUtil.multiply2(weight, orderUnit?.unitRatio ?: 1.0)
                    //基本单位 基于 基准单位的重量转换
                    weight = DoubleUtil.divide2(weight, weightUnit?.unitRatio ?: 1.0)
                }
                sku.totalWeight = DoubleUtil.multiply2(weight, product.productWeight)
            } else {
                // When weight is off or the quantity is zero, any earlier weight is cleared to 0.
                sku.totalWeight = 0.0
            }
        }
    }

    /**
     * Any status other than NORMAL counts as a conflict, including UNDER_STOCK.
     */
    fun isInfoConflict(): Boolean {
        return conflictStatus != ConflictStatus.NORMAL
    }

    /**
     * Falls back to "g" when weightUnitShow is null or empty.
     */
    fun getWeightUnitName() = if (TextUtils.isEmpty(weightUnitShow)) "g" else weightUnitShow ?: "g"

}
